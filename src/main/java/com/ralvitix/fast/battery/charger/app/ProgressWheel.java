package com.ralvitix.fast.battery.charger.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress view: a rim, an optional fill and two contour rings, a bar arc, and centred
 * multi-line text. The bar either grows clockwise from 12 o'clock or, while spinning, is a
 * fixed-length arc that moves around.
 */
public class ProgressWheel extends View {
	// Sizes (in pixels)
	private static int barWidth = 20;
	/**
	 * These sizes and colours are static, so a value parsed or set on one wheel applies to every
	 * wheel once initPaints runs again.
	 */
	private static int rimWidth = 20;
	private static int textSize = 20;
	private static float contourWidth = 0.0f;
	/**
	 * Unlike the sizes above, this is per instance. It is the spinning arc's length in degrees.
	 */
	private int barLength = 60;

	// colors
	private static int barColor = 0xAA000000;
	private static int contourColor = 0xAA000000;
	private static int circleColor = 0;
	private static int rimColor = 0xAADDDDDD;
	private static int textColor = 0xFF000000;
	
	// Paints
	private static Paint barPaint = new Paint();
	private static Paint circlePaint = new Paint();
	/**
	 * Shared by all wheels, so a shader set on it shows on every wheel's rim.
	 */
	public static Paint rimPaint = new Paint();
	private static Paint textPaint = new Paint();
	private static Paint contourPaint = new Paint();

	// Rectangles
	private RectF circleBounds = new RectF();
	private RectF circleInnerContour = new RectF();
	private RectF circleOuterContour = new RectF();

	// Animation
	// Degrees advanced per spin step and milliseconds to wait between steps
	int spinSpeed = 5;
	/**
	 * Zero queues the next spin step with no wait.
	 */
	int delayMillis = 0;

	public Handler spinHandler;

	// Current progress in degrees; start angle of the bar while spinning
	int progress = 0;

	boolean spinning = false;

	// The size (height or width) of the custom view for the widget
	private int viewHeight = 0;
	private int viewWidth = 0;

	// Half of the usable width and the resulting circle radius (in pixels)
	private int circleRect = 100;
	/**
	 * layoutRects recomputes this, so a value from setCircleRadius is overwritten. onDraw draws
	 * into circleBounds and does not read it.
	 */
	private int circleRadius = 80;

	// Padding (in pixels) for the widget
	private int barRectTopPadding = 5;
	private int barRectBottomPadding = 5;
	private int barRectLeftPadding = 5;
	private int barRectRightPadding = 5;

	private RectF barRect = new RectF();
	private String text = "";
	private String[] splitText = {};

	public ProgressWheel(Context context) {
		super(context);

		// This constructor uses ProgressRedrawHandler and the XML constructor uses
		// ProgressSpinHandler. Both handle message 0 the same way.
		spinHandler = new ProgressRedrawHandler(this);

		progress = 0;
		spinning = false;
		text = "";
		splitText = new String[] {};

	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);

		spinHandler = new ProgressSpinHandler(this);
		progress = 0;
		spinning = false;
		text = "";
		splitText = new String[] {};

		// The attributes end up in the static fields. parseAttributes recycles the array, so it
		// must not be used after that call.
		final TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.ProgressWheel);

		parseAttributes(attributes);

	}

	/**
	 * Copies the static sizes and colours into the static paints. Setters only change fields, so
	 * they take effect only when this runs, for example from onSizeChanged.
	 */
	public static void initPaints() {
		
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		// Round caps extend each arc end by half the stroke width past its sweep.
		barPaint.setStrokeCap(Paint.Cap.ROUND);
		rimPaint.setStrokeCap(Paint.Cap.ROUND);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);

		contourPaint.setColor(contourColor);
		contourPaint.setAntiAlias(true);
		contourPaint.setStyle(Paint.Style.STROKE);
		contourPaint.setStrokeWidth(contourWidth);

	}

	private void parseAttributes(TypedArray a) {
		
		// getDimension returns pixels, and the cast truncates the fraction.
		barWidth =  (int) a.getDimension(R.styleable.ProgressWheel_barWidth,
				barWidth);

		rimWidth = (int) a.getDimension(R.styleable.ProgressWheel_rimWidth,
				rimWidth);

		// Read as a dimension, so a dp value is scaled by screen density before it is used as
		// degrees per step.
		spinSpeed = (int) a.getDimension(R.styleable.ProgressWheel_spinSpeed,
				spinSpeed);

		delayMillis = a.getInteger(R.styleable.ProgressWheel_delayMillis,
				delayMillis);
		// A negative delay is clamped to 0.
		if (delayMillis < 0) {
			delayMillis = 0;
		}

		barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);

		barLength = (int) a.getDimension(R.styleable.ProgressWheel_barLength,
				barLength);

		textSize = (int) a.getDimension(R.styleable.ProgressWheel_textSize,
				textSize);

		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);

		
		// Only set when present; otherwise the text stays "" and no lines are drawn.
		if (a.hasValue(R.styleable.ProgressWheel_text)) {
			setText(a.getString(R.styleable.ProgressWheel_text));
		}

		rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);


		circleColor = a.getColor(R.styleable.ProgressWheel_circleColor,
				circleColor);

		contourColor = a.getColor(R.styleable.ProgressWheel_contourColor,
				contourColor);

		contourWidth = a.getDimension(R.styleable.ProgressWheel_contourWidth,
				contourWidth);
	
		// Recycle
		a.recycle();
	
	}

	/**
	 * Centres a square in the view. Each side is View's own padding plus half the slack, so a new
	 * size does not add onto the previous layout's value. Example: a 300x200 view with no padding
	 * gives left = right = 50 and top = bottom = 0.
	 */
	private void layoutRects() {
		// Share the dimensions
		int mHeight = viewHeight;
		int mWidth = viewWidth;
		
		int squareSize = Math.min(mWidth, mHeight);

		final int paddingH = mWidth - squareSize;
		final int paddingV = mHeight - squareSize;

		barRectTopPadding = super.getPaddingTop()
				+ (paddingV / 2);
		barRectBottomPadding = super.getPaddingBottom()
				+ (paddingV / 2);
		barRectLeftPadding = super.getPaddingLeft()
				+ (paddingH / 2);
		barRectRightPadding = super.getPaddingRight()
				+ (paddingH / 2);

		// From here the bounds use getWidth and getHeight, not the saved view size.
		mWidth = getWidth();
		mHeight = getHeight();

		barRect = new RectF(barRectLeftPadding, barRectTopPadding, mWidth
				- barRectRightPadding, mHeight - barRectBottomPadding);

		// circleBounds is barRect inset by barWidth on every side. The rim and bar strokes are
		// centred on this oval.
		circleBounds = new RectF(barRectLeftPadding + (barWidth),
				barRectTopPadding + (barWidth), mWidth - barRectRightPadding
						- (barWidth), mHeight - barRectBottomPadding
						- (barWidth));

		// The contour rings sit on the inner and outer edges of the rim stroke: half the rim width
		// plus half the contour width away from circleBounds.
		circleInnerContour = new RectF(circleBounds.left + (rimWidth / 2.0f)
				+ (contourWidth / 2.0f), circleBounds.top + (rimWidth / 2.0f)
				+ (contourWidth / 2.0f), circleBounds.right - (rimWidth / 2.0f)
				- (contourWidth / 2.0f), circleBounds.bottom - (rimWidth / 2.0f)
				- (contourWidth / 2.0f));

		circleOuterContour = new RectF(circleBounds.left - (rimWidth / 2.0f)
				- (contourWidth / 2.0f), circleBounds.top - (rimWidth / 2.0f)
				- (contourWidth / 2.0f), circleBounds.right + (rimWidth / 2.0f)
				+ (contourWidth / 2.0f), circleBounds.bottom + (rimWidth / 2.0f)
				+ (contourWidth / 2.0f));

		// Example: width 300, right padding 55, barWidth 20 gives circleRect (300-55-20)/2 = 112
		// and circleRadius 112-20+1 = 93.
		circleRect = (mWidth - barRectRightPadding - (barWidth)) / 2;
		circleRadius = circleRect - (barWidth) + 1;
	}

	/**
	 * Whether the progress bar is spinning
	 */
	public boolean isSpinning() {
		return spinning;
	}

	public void resetProgress() {
		progress = 0;
		setText("0%");
		invalidate();

	}

	public void stopSpinning() {
		spinning = false;
		progress = 0;
		// Cancels the pending step. No redraw is requested here.
		spinHandler.removeMessages(0);
	}

	public void startSpinning() {
		spinning = true;
		// Each call posts a message. Calling again while spinning starts a second step chain.
		spinHandler.sendEmptyMessage(0);
	}

	/**
	 * Increase the progress by one degree
	 */
	public void incrementProgress() {
		// Clears spinning, so the handler only redraws. Going past 360 wraps to 0.
		spinning = false;
		progress++;
		if (progress > 360) {
			progress = 0;
		}
		spinHandler.sendEmptyMessage(0);
	}

	/**
	 * Get the color of the progress bar
	 * 
	 * @return barColor
	 */
	public int getBarColor() {
		return barColor;
	}

	/**
	 * Length of the spinning bar in degrees
	 * 
	 * @return barLength
	 */
	public int getBarLength() {
		return barLength;
	}

	/**
	 * Get the width of the progress bar
	 * 
	 * @return barWidth
	 */
	public int getBarWidth() {
		return barWidth;
	}

	/**
	 * Get the fill color of the circle
	 * 
	 * @return circleColor
	 */
	public int getCircleColor() {
		return circleColor;
	}

	/**
	 * Get the circle radius
	 * 
	 * @return circleRadius
	 */
	public int getCircleRadius() {
		return circleRadius;
	}

	/**
	 * Get the delay between spin steps
	 * 
	 * @return delayMillis
	 */
	public int getDelayMillis() {
		return delayMillis;
	}

	/**
	 * Get the padding at the bottom of the view
	 * 
	 * @return paddingBottom
	 */
	@Override
	public int getPaddingBottom() {
		// This override and the three below return the computed bar paddings, not View's own
		// padding. onMeasure reads them.
		return barRectBottomPadding;
	}

	/**
	 * Get the padding on the left of the view
	 * 
	 * @return paddingLeft
	 */
	@Override
	public int getPaddingLeft() {
		return barRectLeftPadding;
	}

	/**
	 * Get the padding at the right of the view
	 * 
	 * @return paddingRight
	 */
	@Override
	public int getPaddingRight() {
		return barRectRightPadding;
	}

	/**
	 * Get the padding on top of the view
	 * 
	 * @return paddingTop
	 */
	@Override
	public int getPaddingTop() {
		return barRectTopPadding;
	}

	/**
	 * Get the color of the rim
	 * 
	 * @return rimColor
	 */
	public int getRimColor() {
		return rimColor;
	}

	/**
	 * Get the paint shader of the rim
	 * 
	 * @return Shader
	 */
	public Shader getRimShader() {
		return rimPaint.getShader();
	}

	/**
	 * Getter for the rim width
	 * 
	 * @return rimWidth
	 */
	public int getRimWidth() {
		return rimWidth;
	}

	/**
	 * Get the spinning speed of the wheel
	 * 
	 * @return spinSpeed
	 */
	public int getSpinSpeed() {
		return spinSpeed;
	}

	/**
	 * Get text color on progressbar
	 * 
	 * @return textColor
	 */
	public int getTextColor() {
		return textColor;
	}

	/**
	 * Get text size on progressbar
	 * 
	 * @return textSize
	 */
	public int getTextSize() {
		return textSize;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// A 360-degree sweep draws a full circle. Draw order is fill, rim, contours, bar, text;
		// each covers the one before.
		canvas.drawArc(circleBounds, 360, 360, false, circlePaint);

		canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
		
		canvas.drawArc(circleOuterContour, 360, 360, false, contourPaint);
		canvas.drawArc(circleInnerContour, 360, 360, false, contourPaint);

		if (spinning) {
			// Subtracting 90 puts angle 0 at 12 o'clock. Spinning draws barLength degrees starting
			// at progress; otherwise progress is the sweep, so 90 fills a quarter.
			canvas.drawArc(circleBounds, progress - 90, barLength, false, barPaint);
		}
		else {
			canvas.drawArc(circleBounds, -90, progress, false, barPaint);
		}
		
		float textHeight = textPaint.descent() - textPaint.ascent();
		float verticalTextOffset = (textHeight / 2) - textPaint.descent();

		// Each line is centred on its own width, one line height below the one before, and the
		// block of lines is centred vertically.
		float lineY = this.getHeight() / 2 + verticalTextOffset
				- (splitText.length - 1) * textHeight / 2;
		for (String line : splitText) {
			float horizontalTextOffset = textPaint.measureText(line) / 2;
			canvas.drawText(line, this.getWidth() / 2 - horizontalTextOffset, lineY, textPaint);
			lineY += textHeight;
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square content area. Example: measured 300x200 with 5 px padding each side
        // gives 190, so the size becomes 200x200.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int finalValue = Math.min(width, height);
        setMeasuredDimension(getPaddingLeft() + finalValue + getPaddingRight(),
                finalValue + getPaddingTop() + getPaddingBottom());
    }
	

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		this.viewWidth = w;
		this.viewHeight = h;

		// Layout must run before the paints are reset, and the view is then redrawn.
		layoutRects();
		initPaints();
		invalidate();
	}

	/**
	 * Set the color of the progress bar
	 * 
	 * @param barColor
	 */
	public void setBarColor(int barColor) {
		ProgressWheel.barColor = barColor;
	}

	/**
	 * Set the length of the spinning bar in degrees
	 * 
	 * @param barLength
	 */
	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}

	/**
	 * Set the width of the progress bar
	 * 
	 * @param barWidth
	 */
	public void setBarWidth(int barWidth) {
		ProgressWheel.barWidth = barWidth;
	}

	/**
	 * Set the color of the circle
	 * 
	 * @param circleColor
	 */
	public void setCircleColor(int circleColor) {
		ProgressWheel.circleColor = circleColor;
	}

	/**
	 * Set the circle radius
	 * 
	 * @param circleRadius
	 */
	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}

	/**
	 * Set the Delay Millis
	 * 
	 * @param delayMillis
	 */
	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}

	/**
	 * Set the Padding on the bottom
	 * 
	 * @param barRectBottomPadding
	 */
	public void setPaddingBottom(int barRectBottomPadding) {
		// The next layoutRects replaces this value.
		this.barRectBottomPadding = barRectBottomPadding;
	}

	/**
	 * Set the Padding on the left hand side
	 * 
	 * @param barRectLeftPadding
	 */
	public void setPaddingLeft(int barRectLeftPadding) {
		this.barRectLeftPadding = barRectLeftPadding;
	}

	/**
	 * Set the Padding on the Right hand side
	 * 
	 * @param barRectRightPadding
	 */
	public void setPaddingRight(int barRectRightPadding) {
		this.barRectRightPadding = barRectRightPadding;
	}

	/**
	 * Set the Padding on the Top
	 * 
	 * @param paddingTop
	 */
	public void setPaddingTop(int paddingTop) {
		this.barRectTopPadding = paddingTop;
	}

	/**
	 * Set the progress level
	 * 
	 * @param i progress in degrees
	 */
	public void setProgress(int i) {

		spinning = false;
		// There is no range check; onDraw uses the value directly as the sweep.
		progress = i;
		spinHandler.sendEmptyMessage(0);
	}

	/**
	 * Set the color of the rim
	 * 
	 * @param rimColor
	 */
	public void setRimColor(int rimColor) {
		ProgressWheel.rimColor = rimColor;
	}

	/**
	 * Set the rim shader
	 * 
	 * @param shader
	 */
	public void setRimShader(Shader shader) {
		rimPaint.setShader(shader);
	}

	/**
	 * Set the width of the rim
	 * 
	 * @param rimWidth
	 */
	public void setRimWidth(int rimWidth) {
		ProgressWheel.rimWidth = rimWidth;
	}

	/**
	 * Set the speed of wheel
	 * 
	 * @param spinSpeed
	 */
	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	/**
	 * Set the text
	 * 
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
		// "a\nb" gives two lines. A null text throws NullPointerException here.
		splitText = this.text.split("\n");
	}

	/**
	 * Set the color of text
	 * 
	 * @param textColor
	 */
	public void setTextColor(int textColor) {
		ProgressWheel.textColor = textColor;
	}

	/**
	 * Set the size of text
	 * 
	 * @param textSize
	 */
	public void setTextSize(int textSize) {
		ProgressWheel.textSize = textSize;
	}

	
}
