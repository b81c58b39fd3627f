/*
 * Holds the drawing state behind a ShapeDrawable as an Android Drawable.ConstantState: shape,
 * appearance, colors, tint, scale, alpha, insets, stroke, elevation and paint style. One
 * constructor starts from defaults around a given shape, and the other copies a whole state field
 * by field. newDrawable wraps this same state object in a new drawable.
 */
package media.graphics;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import appearance.ShapeAppearance;

public class ShapeDrawableState extends Drawable.ConstantState {

	public ShapeModel shape;

	public ShapeAppearance shapeAppearance;

	/**
	 * Neither constructor sets this from a default, so a state built from a shape keeps Java's 0
	 * until it is assigned.
	 */
	public float interpolation;

	public ColorStateList fillColor = null;

	public ColorStateList strokeColor = null;

	public ColorStateList rippleColor = null;

	public ColorStateList tintList = null;

	public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

	public Rect padding = null;
	/**
	 * Both scales start at 1 in each constructor before any copying.
	 */
	public float x_scale, y_scale;
	/**
	 * 0xFF is 255, the top of Android's 0–255 alpha range, which is fully opaque.
	 */
	public int alpha;
	public float cornerRadius;
	public float strokeWidth;
	public float elevation;
	public int insetLeft, insetTop, insetRight, insetBottom;
	public boolean useTint;
	public Paint.Style paintStyle;

	/**
	 * Sets every numeric field to its default and the style to FILL_AND_STROKE, and leaves
	 * shapeAppearance null, so only the given shape carries information.
	 */
	public ShapeDrawableState(ShapeModel newShape) {
		x_scale = y_scale = 1F;
		alpha = 0xFF;
		cornerRadius = strokeWidth = elevation = 0F;
		insetLeft = insetTop = insetBottom = insetRight = 0;
		useTint = false;
		paintStyle = Paint.Style.FILL_AND_STROKE;

		shape = newShape;
		shapeAppearance = null;
	}

	/**
	 * Writes the defaults first and then overwrites every field from state. The shape, the
	 * appearance and the color lists are shared references, so a change made inside one of those
	 * objects shows in both states.
	 */
	public ShapeDrawableState(ShapeDrawableState state) {
		x_scale = y_scale = 1F;
		alpha = 0xFF;
		cornerRadius = strokeWidth = elevation = 0F;
		insetLeft = insetTop = insetBottom = insetRight = 0;
		useTint = false;
		paintStyle = Paint.Style.FILL_AND_STROKE;

		shape = state.shape;

		shapeAppearance = state.shapeAppearance;
		interpolation = state.interpolation;
		fillColor = state.fillColor;
		strokeColor = state.strokeColor;
		tintMode = state.tintMode;
		tintList = state.tintList;
		alpha = state.alpha;
		x_scale = state.x_scale;
		insetRight = state.insetRight;
		insetLeft = state.insetLeft;
		useTint = state.useTint;
		y_scale = state.y_scale;
		cornerRadius = state.cornerRadius;
		strokeWidth = state.strokeWidth;
		elevation = state.elevation;
		insetTop = state.insetTop;
		insetBottom = state.insetBottom;

		rippleColor = state.rippleColor;
		paintStyle = state.paintStyle;

		// Copy the padding so the two states never share one Rect
		if (state.padding != null) {
			padding = new Rect(state.padding);
		}
	}

	@Override
	public Drawable newDrawable() {
		ShapeDrawable drawable = new ShapeDrawable(this);
		// Each call builds a new ShapeDrawable around this one state object and sets its dirty
		// flag before returning it.
		drawable.dirty = true;

		return drawable;
	}

	@Override
	public final int getChangingConfigurations() {
		// Returning 0 reports that no configuration change can alter this state.
		return 0;
	}
}
