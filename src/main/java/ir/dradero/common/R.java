package ir.dradero.common;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int tv_focus_foreground = 0x7f08021f;

        private drawable() {}
    }
}
