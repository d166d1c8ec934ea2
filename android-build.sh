#!/usr/bin/env bash
# android-build.sh <basedir> <buildDirectory>: the AARs' classes onto the class path, and R and the
# resource APK from src/main/res and every AAR's res.
set -euo pipefail
BASE=$(cd "$1" && pwd)
TARGET=$2
APP_PACKAGE=garvidor.companyapp.dehghan
OWN_PACKAGES="ir.welnevo.dictionarymodule com.garvidor.barexamlibrary"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  apt-get update -q >/dev/null && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res >/dev/null
fi

unpack_aars() { # aar-files-dir aars-dir classes-dir [skip-dir]
  rm -rf "$2"; mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    name=$(basename "$f" .aar)
    if [ -n "${4:-}" ] && [ -f "$4/$name.aar" ]; then continue; fi
    unzip -q -o "$f" AndroidManifest.xml classes.jar 'libs/*' 'res/*' -d "$2/$name" 2>/dev/null || [ $? -eq 11 ]
    for j in "$2/$name/classes.jar" "$2/$name"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
  done
}
unpack_aars "$TARGET/aar-files/main" "$TARGET/aars/main" "$TARGET/classes"
unpack_aars "$TARGET/aar-files/all" "$TARGET/aars/test" "$TARGET/test-classes" "$TARGET/aar-files/main"

# aapt v1 rejects three later idioms in the AARs' resources
aapt1_compat() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
RES_ARGS=(-S "$BASE/src/main/res")
PACKAGES=($OWN_PACKAGES)
for d in "$TARGET"/aars/main/*/; do
  if [ -d "${d}res" ]; then aapt1_compat "${d}res"; RES_ARGS+=(-S "${d}res"); fi
  PACKAGES+=($(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1))
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" --extra-packages "$EXTRA" -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
CFG
