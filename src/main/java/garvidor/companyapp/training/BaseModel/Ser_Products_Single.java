/*
 * Holds the parsed response for a single product in a shape Gson can fill. Each field carries
 * @SerializedName, which names its JSON key, and @Expose, which only matters when the Gson
 * instance excludes fields that lack it. The outer object carries max_size and one Obj_Product
 * under data. Obj_Product groups a list and a parent of Obj_Data plus meta, config and information
 * objects. Every type only stores values through plain getters and setters, with no validation or
 * derived state.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Ser_Products_Single {

    /**
     * A missing max_size key leaves the field at 0, because Gson only sets fields present in the
     * JSON, so 0 can mean either absent or a real zero.
     */
    @SerializedName("max_size")
    @Expose
    private int max_size;
    /**
     * data is null when the key is absent or JSON null, so callers must check it before reaching
     * into Obj_Product.
     */
    @SerializedName("data")
    @Expose
    private Obj_Product data;

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    public Obj_Product getData() {
        return data;
    }

    public void setData(Obj_Product data) {
        this.data = data;
    }

    /**
     * Declared non-static, so creating one in Java code needs an enclosing instance, as in
     * outer.new Obj_Product().
     */
    public class Obj_Product {

        /**
         * list and parent share the Obj_Data type: list holds many entries and parent a single one
         * of the same shape.
         */
        @SerializedName("list")
        @Expose
        private List<Obj_Data> list;
        @SerializedName("parent")
        @Expose
        private Obj_Data parent;
        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;
        @SerializedName("config")
        @Expose
        private Obj_Config config;
        @SerializedName("information")
        @Expose
        private Obj_Information information;

        public List<Obj_Data> getList() {
            return list;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public Obj_Data getParent() {
            return parent;
        }

        public void setParent(Obj_Data parent) {
            this.parent = parent;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }

        public Obj_Config getConfig() {
            return config;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public Obj_Information getInformation() {
            return information;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }
    }

    /**
     * Four feature switches kept as int rather than boolean, so the JSON may carry any integer and
     * callers compare the number themselves; each is 0 if its key is missing.
     */
    public class Obj_Config {
        @SerializedName("comment_able")
        @Expose
        private int comment_able;
        @SerializedName("discuss_able")
        @Expose
        private int discuss_able;
        @SerializedName("quiz_able")
        @Expose
        private int quiz_able;
        @SerializedName("bookmark_able")
        @Expose
        private int bookmark_able;

        public int getComment_able() {
            return comment_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }

        public int getQuiz_able() {
            return quiz_able;
        }

        public void setQuiz_able(int quiz_able) {
            this.quiz_able = quiz_able;
        }

        public int getBookmark_able() {
            return bookmark_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }
    }

    /**
     * The descriptive part of the product: identity, texts, pricing, counters and statuses, tags
     * and progress.
     */
    public class Obj_Information {

        @SerializedName("uuid")
        @Expose
        private String uuid;
        /**
         * slider and tags start null explicitly, which matches the default, so both getters return
         * null rather than an empty list when the key is absent.
         */
        @SerializedName("slider")
        @Expose
        private List<Obj_Slider> slider = null;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("description")
        @Expose
        private String description;

        /**
         * price and discount_price stay as strings exactly as the JSON gives them, so any numeric
         * comparison or formatting needs parsing by the caller.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("discount_price")
        @Expose
        private String discount_price;

        /**
         * The key userAccessCount is camelCase, unlike the snake_case keys around it, so the
         * annotation must keep that exact spelling for the value to bind.
         */
        @SerializedName("userAccessCount")
        @Expose
        private int userAccessCount;

        @SerializedName("introduce_count")
        @Expose
        private int introduce_count;
        @SerializedName("introduce_status")
        @Expose
        private int introduce_status;

        @SerializedName("remember_status")
        @Expose
        private int remember_status;

        @SerializedName("continuous")
        @Expose
        private int continuous;

        @SerializedName("bookmark")
        @Expose
        private int bookmark;

        @SerializedName("tags")
        @Expose
        private List<Obj_Carets> tags = null;

        /**
         * The Java name percent differs from the JSON key progress_percent. Renaming the field is
         * harmless, but changing the annotation string would stop the value binding and leave it
         * at 0.
         */
        @SerializedName("progress_percent")
        @Expose
        private int percent;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public int getBookmark() {
            return bookmark;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public List<Obj_Carets> getTags() {
            return tags;
        }

        public void setTags(List<Obj_Carets> tags) {
            this.tags = tags;
        }

        /**
         * Returns the value bound from the progress_percent key.
         */
        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }
    }
}
