package r21nomi.com.glrippleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the GLRippleView library, which no registry serves: a plain View that keeps the
 * ripple offset it is given. The OpenGL ripple renderer is not rebuilt.
 */
public class GLRippleView extends View {

    private float rippleOffset;

    public GLRippleView(Context context) {
        super(context);
    }

    public GLRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleOffset(float rippleOffset) {
        this.rippleOffset = rippleOffset;
    }
}
