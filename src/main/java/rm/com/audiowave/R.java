package rm.com.audiowave;

public final class R {

    public static final class attr {
        public static final int animateExpansion = 2130968642;
        public static final int chunkHeight = 2130968833;
        public static final int chunkRadius = 2130968834;
        public static final int chunkSpacing = 2130968835;
        public static final int chunkWidth = 2130968836;
        public static final int minChunkHeight = 2130969571;
        public static final int progress = 2130969696;
        public static final int touchable = 2130970127;
        public static final int waveColor = 2130970206;

        private attr() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;
        public static final int[] AudioWaveView = {2130968642, 2130968833, 2130968834, 2130968835, 2130968836, 2130969571, 2130969696, 2130970127, 2130970206};

        private styleable() {
        }
    }
}
