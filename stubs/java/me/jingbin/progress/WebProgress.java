// Stand-in for WebProgress 1.2.0 (youlookwhat, me.jingbin.progress), served only from JitPack, not from a
// registry reached here: a thin bar across the top of a web page. It fills to the progress (0-100, as
// WebChromeClient reports it) in one colour or a gradient, and goes away on reaching 100 or on hide().
package me.jingbin.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebProgress extends FrameLayout {

    private static final int DEFAULT_HEIGHT_DP = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    /** Gradient colours; both null for a single colour. */
    private Integer startColor;
    private Integer endColor;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#2483D9"));
    }

    public void setColor(String color) {
        startColor = null;
        endColor = null;
        paint.setShader(null);
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** A gradient from startColor at the left to endColor at the right edge. */
    public void setColor(String startColor, String endColor) {
        this.startColor = Color.parseColor(startColor);
        this.endColor = Color.parseColor(endColor);
        updateShader(getWidth());
        invalidate();
    }

    private void updateShader(int width) {
        if (startColor != null && width > 0) {
            paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    /** Shows the bar empty. */
    public void show() {
        progress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setProgress(int newProgress) {
        setProgress((float) newProgress);
    }

    public void setProgress(float newProgress) {
        progress = Math.max(0f, Math.min(100f, newProgress));
        if (progress >= 100f) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    /** Fills the bar and takes it away. */
    public void hide() {
        setProgress(100f);
    }
}
