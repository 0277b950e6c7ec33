/*
 * Draws a rounded button: a three-color diagonal gradient border around a solid fill, with
 * centered text. Attributes are read once in the constructor. Each onLayout then rebuilds the
 * gradient bitmap and all four Paints for the current size. onDraw paints the gradient shape,
 * covers its inside with the fill color and draws the label. onDraw uses the Paints built in
 * onLayout, so layout must run before drawing.
 */
package com.jm.core.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jm.core.R;

public class GradientColorButton extends View {

	private String text = "";
	/**
	 * 边框渐变颜色开始值
	 */
	private int colorStart = Color.parseColor("#E38746");
	/**
	 * 边框渐变中间过渡颜色值
	 */
	private int colorCenter = Color.parseColor("#B620E0");
	/**
	 * 边框渐变结束颜色值
	 */
	private int colorEnd = Color.parseColor("#5995F6");
	/**
	 * 字体的颜色
	 */
	private int textColor;
	/**
	 * 背景颜色，默认是白色
	 */
	private int bgColor;
	/**
	 * 字体的尺寸
	 */
	private float textSize;
	/**
	 * 渐变颜色的宽度
	 */
	private float colorWidth;
	/**
	 * 圆角的半径
	 */
	private float radius;
	/**
	 * 渐变bitmap
	 */
	private Bitmap bitmapColor;
	/**
	 * 外层Paint
	 */
	private Paint paintFillet;
	/**
	 * 渐变Paint
	 */
	private Paint paintColor;
	/**
	 * 内容区Paint
	 */
	private Paint paintWhite;
	/**
	 * 字体Paint
	 */
	private Paint paintText;
	/**
	 * View的宽
	 */
	private int width;
	/**
	 * view的高
	 */
	private int height;
	/**
	 * 字体的宽
	 */
	private int widthFont;
	/**
	 * 字体的高
	 */
	private int heightFont;

	/**
	 * 初始化配置参数
	 */
	public GradientColorButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientColorButton, defStyle, 0);
		// getString yields null when btnText is not set, and the isEmpty checks in
		// initTextConfiguration and onDraw handle that. The defaults for size, width and radius
		// below are raw pixel values, not converted from dp.
		text = ta.getString(R.styleable.GradientColorButton_btnText);
		textColor = ta.getColor(R.styleable.GradientColorButton_btnTextColor, Color.BLACK);
		bgColor = ta.getColor(R.styleable.GradientColorButton_bgColor, Color.WHITE);
		textSize = ta.getDimension(R.styleable.GradientColorButton_btnTextSize, 16);
		colorWidth = ta.getDimension(R.styleable.GradientColorButton_colorWidth, 5);
		radius = ta.getDimension(R.styleable.GradientColorButton_colorRadius, 100);
		ta.recycle();
	}

	public GradientColorButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reads no attributes, so text stays empty and no label is drawn. The colors and dimensions
	 * stay 0, which means no border inset and square corners.
	 */
	public GradientColorButton(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		width = getWidth();
		height = getHeight();
		// Order matters: initFilletConfiguration wraps the bitmap built just before it in a
		// shader.
		createGradientBitmap();
		initFilletConfiguration();
		initWhiteRectConfiguration();
		initTextConfiguration();
	}

	private void createGradientBitmap() {
		// Bitmap.createBitmap rejects zero sizes, so each side is at least 1 pixel even when the
		// view has no size yet.
		bitmapColor = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapColor);
		// Gradient runs from bottom-left (colorStart) to top-right (colorEnd); null positions
		// spread the three colors evenly, so colorCenter sits at the midpoint.
		LinearGradient gradient = new LinearGradient(0, height, width, 0, new int[] { colorStart, colorCenter, colorEnd },
				null, Shader.TileMode.CLAMP);
		paintColor = new Paint();
		paintColor.setShader(gradient);
		canvas.drawRect(0, 0, width, height, paintColor);
	}

	private void initFilletConfiguration() {
		// CLAMP repeats edge pixels if the shape reaches beyond the bitmap. Here both cover the
		// full view, so the gradient maps onto the shape one to one.
		BitmapShader bitmapShader = new BitmapShader(bitmapColor, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paintFillet = new Paint();
		paintFillet.setAntiAlias(true);
		paintFillet.setShader(bitmapShader);
	}

	private void initWhiteRectConfiguration() {
		paintWhite = new Paint();
		paintWhite.setAntiAlias(true);
		paintWhite.setColor(bgColor);
		paintWhite.setStyle(Paint.Style.FILL);
	}

	private void initTextConfiguration() {
		Rect rectText = new Rect();
		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(textColor);
		paintText.setTextSize(textSize);
		if (!TextUtils.isEmpty(text)) {
			paintText.getTextBounds(text, 0, text.length(), rectText);
			widthFont = rectText.width();
			heightFont = rectText.height();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		RectF rectFillet = new RectF(0, 0, width, height);
		canvas.drawRoundRect(rectFillet, radius, radius, paintFillet);
		// Inset by colorWidth on every side, so the gradient drawn before it shows only as a ring
		// of that thickness. For example, a 200x80 view with colorWidth 5 is filled from 5 to 195
		// by 5 to 75.
		RectF rectWhite = new RectF(0 + colorWidth, 0 + colorWidth, width - colorWidth, height - colorWidth);
		canvas.drawRoundRect(rectWhite, radius, radius, paintWhite);
		if (!TextUtils.isEmpty(text)) {
			// Integer division centers the text bounds horizontally. The y value is a baseline:
			// height 80 and heightFont 20 give a baseline of 50, placing the text roughly between
			// 30 and 50.
			canvas.drawText(text, (width - widthFont) / 2, (height + heightFont) / 2, paintText);
		}
	}
}
