package ss.anoop.awesometextinputlayout;

public final class R {

    /**
     * attr class takes list of all the custom attributes for AwesomeTextInputLayout
     */
    public static final class attr {
        public static final int animatedTextSize       = 0x7f04002d;
        public static final int animationDuration      = 0x7f04002e;
        public static final int borderColor            = 0x7f04005d;
        public static final int borderWidth            = 0x7f04005e;
        public static final int cornerRadius           = 0x7f040129;

        private attr() {
        }
    }

    /**
     * styleable class maps attributes to their respective indices
     */
    public static final class styleable {
        public static final int AwesomeTextInputLayout_animatedTextSize = 0;
        public static final int AwesomeTextInputLayout_animationDuration = 1;
        public static final int AwesomeTextInputLayout_borderColor = 2;
        public static final int AwesomeTextInputLayout_borderWidth = 3;
        public static final int AwesomeTextInputLayout_cornerRadius = 4;

        public static final int[] AwesomeTextInputLayout = {
                attr.animatedTextSize, attr.animationDuration, attr.borderColor, attr.borderWidth, attr.cornerRadius
        };

        private styleable() {
        }
    }

    private R() {
    }
}
