/*
 * Turns promotion element descriptions into Android views and styles them. Each element's style
 * string is parsed into an ElementStyle, and createView picks a view by element type, handing
 * groups and inputs to other factories. Shared helpers then apply fonts, text shadows, alignment,
 * rounded fill and border backgrounds, gradients and drop shadows. Placement is absolute:
 * applyLayoutMargins derives each view's size from the style and sets four margins so the view
 * sits inside a parent whose pixel size comes from the supplied RelativeLayout params. Most
 * failures are caught and logged, so callers get null or partly styled views rather than
 * exceptions, and built views are tagged "WALKME_VIEW".
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.WMPromotionObject;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers and no fields, so nothing is kept between calls; each call builds
 * fresh views, drawables and layout params.
 */
public class PromotionViewFactory {

    /**
     * Maps the weight and style names of the element style to a typeface style.
     *
     * @return Typeface.BOLD_ITALIC | Typeface.ITALIC | Typeface.BOLD | Typeface.NORMAL
     */
    private static int resolveTextStyle(ElementStyle style) {
        // Joins weight and style into one key, so "bold" with "italic" gives "bold_italic" and
        // maps to BOLD_ITALIC, in either order. A null getter result becomes the text "null" in
        // the key (for example "bold_null"). Any key not listed, including values in other letter
        // cases, falls through to NORMAL.
        switch (style.getFontWeight() + "_" + style.getFontStyle()) {
            case "bold_italic":
            case "italic_bold":
                return Typeface.BOLD_ITALIC;
            case "italic_none":
            case "none_italic":
                return Typeface.ITALIC;
            case "bold_none":
            case "none_bold":
                return Typeface.BOLD;
            default:
                return Typeface.NORMAL;
        }
    }

    public static PromotionImageView createCloseButton(Context context,
                                                       long promotionId,
                                                       CtaView.CtaListener actionListener) {
        PromotionImageView closeButton;
        try {
            RelativeLayout.LayoutParams lpX = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Note that currently the close button always located on the Top Right corner
            lpX.topMargin = 20;
            // These sizes are raw pixels, not converted from dp, so the control's physical size
            // changes with screen density.
            lpX.rightMargin = 20;
            lpX.width = 80;
            lpX.height = 80;
            lpX.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The icon goes through createImageView, which passes a null style and loads without
            // target dimensions, unlike styled element images.
            closeButton = createImageView(context, lpX, ResourceIds.CLOSE_ICON_URL);
            closeButton.setCta("abbi://close");
            // The close control uses -1 as its CTA id, where element CTAs use the element's own
            // id.
            closeButton.setCtaId(-1);
            closeButton.setPromotionId(promotionId);
            closeButton.setContentDescription("close");

            // The accessibility flag is copied only when a session exists; without one the view
            // keeps its default setting.
            Session session = SdkContext.getInstance().getSession();
            if (session != null) {
                closeButton.setAppAccessibilityEnabled(session.isAccessibilityEnabled());
            }

            // Click action
            if (actionListener != null) {
                // Without a listener the control is still built and returned, but it is neither
                // marked clickable nor wired to a CTA handler.
                closeButton.setClickable(true);
                closeButton.setCtaListener(actionListener);
            }

            // Identify WM views
            closeButton.setTag ("WALKME_VIEW");
        } catch (Exception e) {
            // The failure is logged with the promotion id, and the method returns null rather than
            // rethrowing.
            Log2.log("Failed creating 'X' button. message: %s. promotionId: %l. ", e.getMessage(), promotionId);
            closeButton = null;
        }

        return closeButton;
    }

    /**
     * Creates a styled image view and asks ImageLoader for the picture at the element's target
     * pixel size. A dimension set to "auto" is derived from the other through the aspect ratio. If
     * the height resolves to 100 and the ratio is 1.5, the width becomes 150; if the width
     * resolves to 300 with ratio 1.5, the height becomes 200. The int casts truncate, so 99 × 1.25
     * = 123.75 becomes 123.
     */
    private static PromotionImageView createSizedImageView(Context context,
                                           ViewGroup.LayoutParams spinnerLP,
                                           RelativeLayout.LayoutParams relativeLayout,
                                           String iconUrl, ElementStyle promoStyle) {
        PromotionImageView icon = new PromotionImageView(context, promoStyle);

        // These are the caller's wrap-content params. The final width, height and margins are
        // filled in afterwards by applyLayoutMargins, which computes the same size from the style.
        icon.setLayoutParams(spinnerLP);

        int width;
        int height;

        if(promoStyle.getWidth().equals("auto"))
            width = (int) ((DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height) * promoStyle.getAspectRatio()));
        else
            width = DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width);

        if(promoStyle.getHeight().equals("auto"))
            height = (int) ((DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width)/promoStyle.getAspectRatio()));
        else
            height = DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height);

        // The computed size is only the load target; it does not set the view's layout size.
        ImageLoader.getInstance().loadResized(iconUrl, icon, width, height);
        return icon;
    }

    /**
     * Plain image view with a null style and no resize target; used for the close icon.
     */
    private static PromotionImageView createImageView(Context context,
                                                      ViewGroup.LayoutParams imageLp,
                                                      String iconUrl) {
        PromotionImageView icon = new PromotionImageView(context, null);
        icon.setLayoutParams(imageLp);
        ImageLoader.getInstance().load(iconUrl, icon);
        return icon;
    }

    /**
     * Returns a new ARGB_8888 bitmap holding the source clipped to rounded corners, optionally
     * framed by a border. The output grows by the border width on every side to leave room for the
     * stroke. A 100 by 50 source with border width 4 gives a 108 by 58 output, with the image
     * drawn into the rectangle from (4,4) to (104,54). With a null style there is no padding, no
     * rounding and no border.
     */
    public static Bitmap roundBitmapCorners(Bitmap bitmap, ElementStyle style) {
        int offset = 0;
        if (style != null) {
            offset = style.getBorderWidth();
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + (offset * 2), bitmap.getHeight() + (offset * 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The mask colour never shows, only its opaque alpha matters. The bitmap is later
        // composited with SRC_IN, which keeps source pixels only where the mask was drawn.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(offset, offset, bitmap.getWidth() + offset, bitmap.getHeight() + offset);
        final RectF rectF = new RectF(rect);
        float roundPx = 0;

        paint.setAntiAlias(true);
        // Starts fully transparent so the areas outside the rounded mask stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        float radiiArr[];

        if(style != null && style.getCorners() != null) {
            radiiArr = style.getCorners().getRadii();
            // Per-corner radii are converted from dp to pixels one by one. The int cast drops
            // fractions first, so 2.7 dp is treated as 2 dp.
            for(int i = 0; i < radiiArr.length; i++) {
                radiiArr[i] = ViewUtils.dpToPx((int) radiiArr[i]);
            }

        } else {
            // Without per-corner values, one radius is used for all corners, and it is 0 when
            // there is no style.
            roundPx =  style != null && style.getCornerRadius() != 0 ? style.getCornerRadius() : 0;
            roundPx = ViewUtils.dpToPx((int) roundPx);

            // Eight values, an x and a y radius for each of the four corners, as Path.addRoundRect
            // expects.
            radiiArr  = new float[] {
                    roundPx, roundPx,
                    roundPx, roundPx,
                    roundPx, roundPx,
                    roundPx, roundPx
            };
        }

        // clip the image
        Path clipPath = new Path();
        clipPath.addRoundRect(rectF, radiiArr, Path.Direction.CW);

        // Order matters: the mask must be on the canvas before the SRC_IN transfer mode is set.
        // Otherwise the bitmap would have no destination alpha to be clipped against.
        canvas.drawPath(clipPath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);

        // The border is stroked only when the width is positive and a colour is set. A width with
        // no colour still pads the output but draws no frame.
        if (style != null && style.getBorderWidth() > 0) {
            int borderSize = style.getBorderWidth();

            Paint strokePaint = new Paint();
            strokePaint.setStrokeWidth(borderSize);

            if (style.getBorderColor() != null) {
                strokePaint.setColor(style.getBorderColor());
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setAntiAlias(true);


                rectF.top        -= borderSize/2f;
                rectF.left       -= borderSize/2f;
                rectF.bottom     += borderSize/2f;
                rectF.right      += borderSize/2f;

                // The stroke is centred on the same rounded path used for clipping. Half of its
                // width overlaps the image edge and half falls into the padding reserved around
                // it.
                canvas.drawPath(clipPath, strokePaint);
            }
        }

        // The input bitmap is not recycled here; the caller receives a separate output bitmap.
        return output;
    }

    /**
     * Builds a shader sized to the element's box. It returns null when the spec has no type or
     * colours, when the type is neither "linear" nor "radial", when a radial spec lacks a centre,
     * or when anything throws. Colour stops are spread evenly because the positions array is null,
     * and CLAMP extends the end colours past the gradient's ends.
     */
    private static Shader createGradientShader(RelativeLayout.LayoutParams relativeLayout, ElementStyle promoStyle, ElementStyle.GradientSpec gradientSpec) {
        Shader gradientColor = null;

        try {
            if(gradientSpec.getType() != null && gradientSpec.getColors() != null) {
                int[] colorStops = gradientSpec.getColors();
                int width;
                int height;

                // The box size uses the same auto and aspect-ratio rule as image sizing, so the
                // gradient spans the element as it is laid out.
                if(promoStyle.getWidth().equals("auto"))
                    width = (int) ((DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height) * promoStyle.getAspectRatio()));
                else
                    width = DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width);

                if(promoStyle.getHeight().equals("auto"))
                    height = (int) ((DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width)/promoStyle.getAspectRatio()));
                else
                    height = DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height);

                if(gradientSpec.getType().equals("linear")) {
                    // The direction is turned into points within the box: the first two entries
                    // are the start x and y, the next two the end x and y.
                    int vectorPoints[] = ViewUtils.resolveGradientPoints(gradientSpec.getDirection(), width, height);
                    Shader.TileMode gradientType = Shader.TileMode.CLAMP;
                    gradientColor =  new LinearGradient(vectorPoints[0], vectorPoints[1], vectorPoints[2], vectorPoints[3], colorStops, null, gradientType);

                } else if(gradientSpec.getType().equals("radial") && gradientSpec.getCenter() != null) {
                    int centerPoint[] = ViewUtils.resolveGradientPoints(gradientSpec.getCenter(), width, height);
                    // The radial radius is the smaller of the resolved width and height. These are
                    // taken straight from the style values, without the auto rule applied above.
                    int minSize = Math.min(DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width),
                                           DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height));
                    Shader.TileMode  gradientType = Shader.TileMode.CLAMP;

                    // A centred gradient uses that radius as it is; any other centre gets 1.5
                    // times it, so with a smaller side of 200 the radius becomes 300.
                    if(gradientSpec.getCenter().equals("center")) {
                        gradientColor = new RadialGradient(centerPoint[0], centerPoint[1], minSize, colorStops, null, gradientType);

                    } else {
                        gradientColor = new RadialGradient(centerPoint[0], centerPoint[1], (int) (minSize*1.5), colorStops, null, gradientType);
                    }
                }
            }
        } catch (Exception e) {
            // On failure null is returned, and callers then set no shader.
            Log2.log("failed to create gradient color " + e.getMessage());
        }

        return gradientColor;
    }

    /**
     * get custom or default TypeFace
     *
     * Support Roboto font - Android Only!!
     *
     * <>
     * roboto -> Roboto
     * Font weights:
     * ultralight 	100
     * thin 	    200
     * light 	    300
     * regular 	    400
     * medium 	    500
     * bold 	    700
     * heavy 	    800
     * black 	    900
     * </>
     */
    public static Typeface resolveTypeface(Context context, ElementStyle style) {
        // Returns null when no font family is set or the lookup fails; TextView treats a null
        // typeface as the default family. "roboto" in any letter case maps to a built-in
        // sans-serif family only when a Roboto weight is also given. Otherwise the name, including
        // "roboto" itself, goes to FontProvider.
        Typeface typeface = null;

        try {
            String customFontName = style.getFontFamily();

            if (!TextUtils.isEmpty(customFontName)) {
                if (customFontName.equalsIgnoreCase ("roboto") && style.getRobotoWeight() != null) {
                    typeface = createRobotoTypeface(style.getRobotoWeight());
                }
                else {
                    typeface = FontProvider.getInstance().getTypeface(context, customFontName);
                }
            }

        } catch (Exception e) {
            Log2.log(e.getMessage());
        }

        return typeface;
    }

    /**
     * Get Roboto typeface. Android OS specific.
     *
     * @param fontWeight - the requested font weight
     * @return created typeface object
     */
    private static Typeface createRobotoTypeface(final String fontWeight) {
        // The weight table is rebuilt on every call as an anonymous HashMap subclass. Lookup is
        // case-sensitive: "semibold" gives "sans-serif-medium", but "SemiBold" or a null weight is
        // not found and yields plain "sans-serif".
        Map<String, String> map = new HashMap<String, String>() {{
            put ("ultralight", "sans-serif-thin");
            put ("thin",     "sans-serif-thin");

            put ("semibold", "sans-serif-medium");
            put ("medium",   "sans-serif-medium");

            put ("light",    "sans-serif-light");

            put ("bold",     "sans-serif-bold");

            put ("heavy",    "sans-serif-black");
            put ("black",    "sans-serif-black");

            put ("regular",  "sans-serif");
        }};

        // Resolve the right font mapping
        String requestedFontWeight = map.containsKey(fontWeight) ?
                map.get (fontWeight) :
                "sans-serif";  // Means -> regular
        // The family name carries the weight and the style here is always NORMAL, though
        // applyTextFont may add bold or italic when it sets the typeface on a view.
        return Typeface.create(requestedFontWeight, Typeface.NORMAL);
    }

    /**
     * Builds one element's view, applies its style and, when the style has a drop shadow, wraps it
     * together with a shadow layer. Returns null for "mask" elements, for unknown types, for a
     * "url" element whose current object is not a PromotionStep, and whenever anything in the
     * build throws. A bad colour string or missing text therefore drops just that element.
     */
    public static View createView(Context context,
                                  WMPromotionObject promotionObject,
                                  PromotionElement element,
                                  RelativeLayout.LayoutParams relativeLayout,
                                  CtaView.CtaListener listener) {
        View ret = null;

        try {
            // The style is parsed once here and shared by every branch and by the shadow step
            // below.
            ElementStyle promoStyle = StyleParser.parse(element.getStyle());

            switch (element.getType()) {
                case "url": {
                    // For a walkthrough, the URL button is bound to the current step rather than
                    // the whole walkthrough. This cast relies on isWalkthrough being true only for
                    // WalkThroughPromotion objects.
                    WMPromotionObject stepObject = promotionObject.isWalkthrough() ?
                            ((WalkThroughPromotion) promotionObject).getCurrentStep() :
                            promotionObject;

                    if (stepObject instanceof PromotionStep) {
                        ret = new UrlButtonView(context, (PromotionStep) stepObject, promoStyle, element, listener);
                        applyBackground(ret, relativeLayout, promoStyle);
                    }
                    break;
                }
                // Masks produce no view, so ret stays null and neither the shadow nor the tag is
                // applied.
                case "mask": {
                    break;
                }
                case "group": {
                    ret = GroupViewFactory.createView(context, promotionObject, element, relativeLayout, listener);
                    break;
                }
                case "input": {
                    ret = InputViewFactory.createView(context, promotionObject, element, relativeLayout, listener);
                    break;
                }
                case "btn": {

                    ButtonView btn = new ButtonView(context, null, android.R.style.Holo_ButtonBar);

                    // A non-empty text override for this element wins over the element's own text.
                    String txt = TextOverrides.getInstance().get(element.getElementId(), "text");
                    if (TextUtils.isEmpty(txt)) {
                        txt = element.getText();
                    }

                    CharSequence spannedText;

                    // Rich text carries its formatting in the spans, so applyTextFont runs only
                    // for plain text. Plain text is trimmed and may name a string resource such as
                    // "[label]". If both the override and the element text are null, trim throws
                    // and the whole element becomes null.
                    if (element.getRichText() != null) {
                        spannedText = SpannableTextFactory.build(
                                element.getRichText(),
                                promotionObject.getPromotionId(),
                                listener);

                    } else {
                        applyTextFont (context, btn, promoStyle);
                        spannedText = resolveStringResource (context, txt.trim());
                    }

                    btn.setText(spannedText);
                    applyTextShadows (btn, relativeLayout, promoStyle);
                    applyTextAlignment (btn, promoStyle);

                    // A zero font size keeps the button's default size.
                    if (promoStyle.getFontSize() != 0) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSize(promoStyle.getFontSize()));
                    }

                    if (promoStyle.getTextColor() != null) {
                        // Color.parseColor throws on an unrecognised string; the outer catch then
                        // drops the element.
                        btn.setTextColor(Color.parseColor(promoStyle.getTextColor().trim()));
                    }

                    // Besides the drawable, applyBackground installs positioned layout params
                    // through applyLayoutMargins.
                    applyBackground(btn, relativeLayout, promoStyle);

                    // A button image is loaded onto the button itself. Its accessibility
                    // description joins the label (the override first, then the style's) with the
                    // resolved text: label "Next" and text "[go]" resolving to "Go" give "Next
                    // Go".
                    if (promoStyle.getButtonImage() != null && !TextUtils.isEmpty(promoStyle.getButtonImage().getImageUrl())) {
                        btn.setStyle (promoStyle.getButtonImage());
                        final String btnUrl = promoStyle.getButtonImage().getImageUrl();

                        ImageLoader.getInstance().load(btnUrl, btn);

                        if (!TextUtils.isEmpty(promoStyle.getButtonImage().getAccessibilityLabel())) {
                            String contentDescription = TextOverrides.getInstance().get(element.getElementId(), "accessibilityLabel");
                            contentDescription = (TextUtils.isEmpty(contentDescription)) ? promoStyle.getButtonImage().getAccessibilityLabel() : contentDescription;
                            btn.setContentDescription(contentDescription + " " + resolveStringResource (context, txt.trim()));
                        }
                    }

                    // CTA data is attached only for a non-empty CTA. The listener is optional, so
                    // without one the button carries its CTA but has no handler.
                    if (!TextUtils.isEmpty(element.getCta())) {
                        btn.setCta(element.getCta());
                        btn.setCtaId(element.getCtaId());
                        btn.setPromotionId(element.getPromotionId());

                        if (listener != null) {
                            btn.setCtaListener(listener);
                        }
                    }

                    // Clearing the transformation method removes any transformation the button
                    // style applies, such as all caps, so the text shows as given.
                    btn.setTransformationMethod(null);
                    // The flags are ORed in so that an underline set by applyTextFont is kept.
                    btn.setPaintFlags(btn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    btn.setFocusable(true);

                    // A submit button is handed to the listener only when the listener also
                    // implements SubmitListener; otherwise it stays a plain CTA button.
                    boolean isSubmit = "abbi://submit".equals(element.getCta());

                    if (isSubmit && listener instanceof SubmitListener) {
                        ((SubmitListener) listener).registerSubmitView (btn);
                    }

                    ret = btn;
                    break;
                }
                case "rect": {
                    // Rect elements are background-only views; their look comes entirely from
                    // applyBackground.
                    RectView rectView = new RectView(context);
                    applyBackground(rectView, relativeLayout, promoStyle);

                    // As with buttons, CTA wiring needs a non-empty CTA. Clickability and
                    // accessibility state are set only when a listener exists.
                    if (!TextUtils.isEmpty(element.getCta())) {
                        rectView.setCta(element.getCta());
                        rectView.setCtaId(element.getCtaId());
                        rectView.setPromotionId(element.getPromotionId());

                        if (listener != null) {
                            rectView.setClickable(true);
                            rectView.setCtaListener(listener);

                            Session session = SdkContext.getInstance().getSession();
                            if (session != null) {
                                rectView.setAppAccessibilityEnabled(session.isAccessibilityEnabled());
                            }
                        }

                        if(element.getCta().equals("abbi://none")) {
                            rectView.setFocusable(false);
                            rectView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        }
                    }

                    boolean isSubmit = "abbi://submit".equals(element.getCta());

                    if (isSubmit && listener instanceof SubmitListener) {
                        ((SubmitListener) listener).registerSubmitView (rectView);
                    }

                    ret = rectView;
                    break;
                }
                case "text": {
                    // Text setup is shared with the checkbox and radio branches through
                    // populateTextView.
                    TextView txtView = new TextView(context);
                    populateTextView(context, txtView, element, promoStyle, promotionObject, relativeLayout, listener);
                    ret = txtView;
                    break;
                }
                case "img": {
                    // These wrap-content params are placeholders; applyLayoutMargins later sets
                    // the final size and margins on them.
                    RelativeLayout.LayoutParams spinnerLP = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A null image URL makes endsWith throw, which the outer catch turns into a
                    // null element.
                    String iconUrl = element.getImageUrl();

                    String contentDesc = null;

                    // A content description is set only when the style has an accessibility label;
                    // a non-empty override then replaces the style's label.
                    if(!TextUtils.isEmpty(promoStyle.getAccessibilityLabel())) {
                        String overriddenAccessibiltyLabel = TextOverrides.getInstance().get(element.getElementId(), "accessibilityLabel");
                        contentDesc = TextUtils.isEmpty(overriddenAccessibiltyLabel) ? promoStyle.getAccessibilityLabel() : overriddenAccessibiltyLabel;
                    }

                    View animatedView = null;

                    // try to process the animated gif (if needed)
                    if(iconUrl.endsWith("gif")) {

                        // The suffix test is case-sensitive and needs no dot, so a ".GIF" URL
                        // skips this path. Any failure here falls back to a static image below.
                        try {
                            animatedView = new AnimatedImageView(context, null, promoStyle, iconUrl);
                            animatedView.setLayoutParams(spinnerLP);
                            applyLayoutMargins(animatedView, spinnerLP, relativeLayout, promoStyle);

                            // apply some additional html like attributes
                            if(promoStyle != null) {

                                if(!TextUtils.isEmpty(contentDesc)) {
                                    animatedView.setContentDescription(contentDesc);
                                    animatedView.setFocusable(true);
                                }

                                ((AnimatedImageView) animatedView).setScaleType(promoStyle.getScaleType());
                                ((AnimatedImageView) animatedView).setAlpha(promoStyle.getAlpha() != null ? promoStyle.getAlpha().floatValue() : 1);
                            }
                        } catch (Exception e) {
                            Log2.log(e.getMessage());
                            animatedView = null;
                        }
                    }

                    // fallback to normal static image
                    if(animatedView == null) {
                        // Static images are sized through createSizedImageView, which loads the
                        // picture at the box size computed from the style. A missing alpha means
                        // fully opaque.
                        animatedView = createSizedImageView(context, spinnerLP, relativeLayout, iconUrl, promoStyle);
                        ((PromotionImageView)animatedView).setScaleType(promoStyle.getScaleType());
                        ((PromotionImageView)animatedView).setAlpha(promoStyle.getAlpha() != null ? promoStyle.getAlpha().floatValue() : 1);
                        applyLayoutMargins(animatedView, spinnerLP, relativeLayout, promoStyle);

                        if(!TextUtils.isEmpty(contentDesc)) {
                            ((PromotionImageView)animatedView).setContentDescription(contentDesc);
                            ((PromotionImageView)animatedView).setFocusable(true);
                        }
                    }

                    ret = animatedView;
                    break;
                }
                case "checkbox-item":{
                    AppCompatCheckBox checkboxButton = new AppCompatCheckBox(context);
                    populateTextView(context, checkboxButton, element, promoStyle, promotionObject, relativeLayout, listener);
                    // The indicator is a square whose side is half the scaled font size: if
                    // scaleSize returns 40, the icon reports 20 by 20. The font size is truncated
                    // to an int before scaling.
                    applyCheckButtonIcon(context, checkboxButton, android.R.attr.listChoiceIndicatorMultiple, ViewUtils.scaleSize((int) promoStyle.getFontSize())/2);
                    ret = checkboxButton;
                    break;
                }
                case "radio-item": {
                    AppCompatRadioButton radioButton =new AppCompatRadioButton(context);
                    populateTextView(context, radioButton, element, promoStyle, promotionObject, relativeLayout, listener);
                    applyCheckButtonIcon(context, radioButton, android.R.attr.listChoiceIndicatorSingle, ViewUtils.scaleSize((int) promoStyle.getFontSize())/2);
                    ret = radioButton;
                    break;
                }
            }

            // Only built views get the shadow wrapper and the tag. A failure while wrapping keeps
            // the unwrapped element rather than dropping it.
            if (ret != null) {
                try {
                    // add drop shadow to the element
                    if (promoStyle.getDropShadow() != null) {
                        // The container holds the shadow frame first and the element second, so
                        // the shadow is drawn beneath the element. The container becomes the
                        // returned view.
                        RelativeLayout container = new RelativeLayout(context);
                        container.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

                        FrameLayout shadowContainer = new FrameLayout(context);
                        // applyDropShadow sizes and places the frame from the same style, enlarged
                        // around the element's box by the shadow's extent.
                        applyDropShadow(shadowContainer, relativeLayout, promoStyle);

                        container.addView(shadowContainer);
                        container.addView(ret);
                        ret = container;
                    }
                } catch (Exception e) {
                    Log2.log("failed to add shadow " + e.getMessage());
                }

                // Identify WM views
                ret.setTag ("WALKME_VIEW");
            }
        } catch (Exception e) {
            // Any failure in building the element yields null, so the caller gets no view for it.
            Log2.logException(e);
            ret = null;
        }

        return ret;
    }

    /**
     * Resolves the string resource.
     * If the given resourceName represents string resource, than return it
     *
     * @param context the context
     * @param resourceName the string resource name
     * @return the string of resource name given as "some text" or "[stringResourceName]"
     */
    private static String resolveStringResource (Context context, String resourceName) {
        // A value wrapped in square brackets is treated as a string resource name in the app's
        // package. "[welcome]" looks up the resource welcome and returns its text if it is found
        // and non-empty; otherwise it returns "welcome" without the brackets. Every bracket is
        // removed, inner ones too. Text lacking either bracket is returned unchanged, and a null
        // input or any failure gives an empty string.
        String str = resourceName;
        try {
            // If the text matches a string resource then use the string
            if (str.startsWith ("[") && str.endsWith ("]")) {
                str = str.replace ("[", "");
                str = str.replace ("]", "");

                Resources resources = context.getResources();
                // getIdentifier returns 0 when no such resource exists, so only a positive id is
                // read.
                int resourceId = resources.getIdentifier (str, "string", context.getPackageName());

                if (resourceId > 0) {
                    String strFromResources = resources.getString (resourceId);
                    if (!"".equals (strFromResources)) {
                        str = strFromResources;
                    }
                }
            }

            return str;
        }
        catch (Exception e) {
            Log2.log ("txt: %s. error: %s", str, e.getMessage());
            return "";
        }
    }

    /**
     * Replaces a compound button's indicator with the theme's system indicator, scaled to a square
     * of the given pixel size. The theme attribute is resolved to a resource id and loaded from
     * the framework resources through Resources.getSystem(). The drawable is then wrapped in a
     * LayerDrawable whose intrinsic width and height both report that size. On any failure the
     * button keeps its default indicator.
     */
    private static void applyCheckButtonIcon(Context context, CompoundButton radioButton, int androidAttr, int height) {
        try {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(androidAttr, outValue, true);
            int resId = outValue.resourceId;
            Drawable checkBoxDrawable;

            // The theme-aware getDrawable overload exists from API 21; older versions use the
            // overload without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkBoxDrawable = Resources.getSystem().getDrawable(resId, context.getTheme());
            } else {
                checkBoxDrawable = Resources.getSystem().getDrawable(resId);
            }

            if(checkBoxDrawable != null) {

                LayerDrawable  layerDrawable = new LayerDrawable(new Drawable[] {
                        checkBoxDrawable
                }) {
                    // new drawable default height
                    @Override
                    public int getIntrinsicHeight() {
                        return height;
                    }

                    @Override
                    public int getIntrinsicWidth() {
                        return height;
                    }
                };

                radioButton.setButtonDrawable(layerDrawable);
            }

        } catch (Exception e) {
            Log2.log(e.getMessage());
        }
    }

    /**
     * Fills a TextView, checkbox or radio button from an element. Rich text becomes spans and
     * keeps link taps working; plain text gets multi-line settings, font, size, colour and a
     * transparent default background. Both paths then apply the accessibility hint, text shadow or
     * gradient, alignment and anti-aliasing, and applyBackground replaces the layout params with
     * positioned ones.
     */
    public static void populateTextView(Context context,
                                        TextView txtView,
                                        PromotionElement element,
                                        ElementStyle promoStyle,
                                        WMPromotionObject promotionObject,
                                        RelativeLayout.LayoutParams relativeLayout,
                                        CtaView.CtaListener listener) {

        if(element.getRichText() != null) {
            SpannableStringBuilder spannableStringBuilder =
                    SpannableTextFactory.build(
                            element.getRichText(),
                            promotionObject.getPromotionId(),
                            listener);

            // These match-parent params are temporary; applyBackground below replaces them with
            // positioned RelativeLayout params.
            txtView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            txtView.setText(spannableStringBuilder);

            // check for clickable spans!!
            try {
                // LinkMovementMethod is set only when at least one ClickableSpan exists, so rich
                // text without links does not take over touch handling.
                Object[] objectSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), Object.class);

                for(Object span : objectSpans) {
                    if(span instanceof ClickableSpan) {
                        txtView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    }
                }
            } catch (Exception e) {
                Log2.log("failed to get all the objectSpans " + e.getMessage());

                // Keep links clickable when the spans can't be inspected
                txtView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            applyBackground(txtView, relativeLayout, promoStyle);

            txtView.setFocusable(true);

        } else {
            //For multiline support
            txtView.setGravity(Gravity.CENTER);
            txtView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            txtView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
            txtView.setSingleLine(false);
            // setLines fixes both the minimum and maximum at five lines, and setMaxLines then
            // raises the maximum, so the view shows five to ten lines.
            txtView.setLines(5);
            txtView.setMaxLines(10);

            txtView.setFocusable(true);

            // Resets the horizontal text scale and line spacing to neutral values: no stretch, no
            // extra spacing and a multiplier of 1.
            txtView.setTextScaleX(1f);
            txtView.setLineSpacing(0.0f, 1.0f);

            applyTextFont(context, txtView, promoStyle);

            // A non-empty override replaces the element text. Unlike the button path, the text is
            // not trimmed before the resource lookup, so surrounding spaces stop "[name]" from
            // matching.
            String txt = TextOverrides.getInstance().get(element.getElementId(), "text");

            if(TextUtils.isEmpty(txt)) {
                txt = element.getText();
            }

            txtView.setText (resolveStringResource (context, txt));

            // The size is applied even when the style's font size is 0, unlike the button path,
            // which keeps the default in that case.
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.scaleSize(promoStyle.getFontSize()));

            String promoStyleColor = promoStyle.getTextColor();
            // Colour strings of two characters or fewer are ignored. A longer string that
            // Color.parseColor cannot read throws out of this method.
            if(promoStyleColor != null && promoStyleColor.length() > 2)
                txtView.setTextColor(Color.parseColor(promoStyle.getTextColor()));

            applyBackground(txtView, relativeLayout, promoStyle);

            // With no background colour, setBackgroundColor replaces whatever drawable
            // applyBackground installed with a transparent colour.
            if(promoStyle.getBackgroundColor() == null)
                txtView.setBackgroundColor(Color.TRANSPARENT);
        }

        // TextView shows the hint only while the text is empty; a non-empty override wins over the
        // style's hint.
        if(!TextUtils.isEmpty(promoStyle.getAccessibilityHint())) {
            // Set the field hint in case it exists
            String overriddenAccessibilityHint = TextOverrides.getInstance().get(element.getElementId(), "accessibilityHint");
            txtView.setHint(TextUtils.isEmpty(overriddenAccessibilityHint) ? promoStyle.getAccessibilityHint() : overriddenAccessibilityHint);
        }

        applyTextShadows(txtView, relativeLayout, promoStyle);
        applyTextAlignment(txtView, promoStyle);

        // ORed in so that flags set earlier, such as underline, survive.
        txtView.setPaintFlags(txtView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Sets typeface and bold or italic style together. A null typeface from resolveTypeface gives
     * the default family with that style.
     */
    private static void applyTextFont(Context context, TextView txtView, ElementStyle promoStyle) {
        String customFontName = promoStyle.getFontFamily();

        try {
            Typeface typeface = resolveTypeface(context, promoStyle);
            int finalFontWeight = resolveTextStyle(promoStyle);
            txtView.setTypeface (typeface, finalFontWeight);

            if ("underline".equals(promoStyle.getTextDecoration())) {
                // This assigns the flag set outright rather than ORing, which drops the view's
                // other paint flags. Both callers OR the anti-alias and subpixel flags back in
                // afterwards.
                txtView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            }

        } catch (Exception e) {
            // On failure the view keeps its current font.
            Log2.error("==ERR Failed to apply custom font [" + customFontName + "] ==> Default Font" + e.getLocalizedMessage());
            // Err Log -> use the default SDK font
        }
    }


    /**
     * Builds a LayerDrawable background with at most two layers, a fill and then a border stroke,
     * and installs positioned layout params from applyLayoutMargins. The fill is a gradient when a
     * background gradient exists, else a solid colour; with neither, no fill layer is added.
     * Corner radii are used as pixels here, without the dp conversion roundBitmapCorners applies.
     */
    public static void applyBackground(View view, RelativeLayout.LayoutParams relativeLayout, ElementStyle promoStyle) {
        ArrayList<Drawable> layers = new ArrayList<>();
        ShapeDrawable fill = new ShapeDrawable();
        ShapeDrawable border = new ShapeDrawable();
        float[] radii;

        ElementStyle.Corners corners = promoStyle.getCorners();

        // Eight radii, an x and a y value per corner, either taken per corner from the style or
        // the single corner radius repeated.
        radii = (corners != null) ? promoStyle.getCorners().getRadii () : new float[] {
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
        };

        fill.setShape(new RoundRectShape(radii, null, null));

        // create a gradient shader if possible
        if(promoStyle.getBackgroundGradient() != null) {
            Shader gradientShader = createGradientShader(relativeLayout, promoStyle, promoStyle.getBackgroundGradient());

            // If the gradient cannot be built, the fill layer is still added, with its paint left
            // at the default colour.
            if(gradientShader != null )
                fill.getPaint().setShader(gradientShader);

            layers.add(fill);
        }

        else if(promoStyle.getBackgroundColor() != null) {
            fill.getPaint().setColor(promoStyle.getBackgroundColor());
            view.setBackgroundColor(promoStyle.getBackgroundColor());

            layers.add(fill);
        }

        int borderSize = promoStyle.getBorderWidth();

        if(borderSize > 0) {
            try {
                // The border is a stroked rounded rectangle following the same radii as the fill.
                border.setShape(new RoundRectShape(radii, null, radii));
                border.getPaint().setStyle(Paint.Style.STROKE);
                border.getPaint().setStrokeWidth(borderSize);

                // create a gradient shader if possible
                if (promoStyle.getBorderGradient() != null) {
                    // A border gradient takes precedence over a border colour; with neither, the
                    // stroke keeps its paint's default colour.
                    Shader gradientShader = createGradientShader(relativeLayout, promoStyle, promoStyle.getBorderGradient());
                    if (gradientShader != null)
                        border.getPaint().setShader(gradientShader);

                } else if(promoStyle.getBorderColor() != null) {
                    border.getPaint().setColor(promoStyle.getBorderColor());
                }

                layers.add(border);
            }

            catch (Exception e) {
                border.setShape(new RoundRectShape(radii, null, radii));
                border.getPaint().setStyle(Paint.Style.STROKE);
                border.getPaint().setColor(Color.WHITE);
                border.getPaint().setStrokeWidth(borderSize);
            }
        }

        // Fresh wrap-content params replace any the view had; applyLayoutMargins fills in the size
        // and margins.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        applyLayoutMargins(view, lp, relativeLayout, promoStyle);
        view.setLayoutParams(lp);

        if(layers.size() > 0) {
            Drawable[] drawableArray = new Drawable[layers.size()];
            drawableArray = layers.toArray(drawableArray);
            LayerDrawable ld = new LayerDrawable(drawableArray);

            // setup insets to avoid clipping outer border
            int margin = borderSize > 0 ? borderSize / 2 : 0;

            // Each layer is inset by half the border width, so a stroke centred on the bounds
            // stays inside the view. A 6 pixel border gives 3 pixel insets on every side, for the
            // fill as well as the border.
            for (int i = 0; i < drawableArray.length; i++) {
                ld.setLayerInset(i, margin, margin, margin, margin);
            }

            // When there are no layers, the view's existing background is left as it is.
            ViewUtils.setBackgroundCompat(view, ld);
        }
    }


    /**
     * Sets lp's width, height and four margins so the view occupies an exact box inside a parent
     * whose size is relativeLayout's width and height. The size comes from the style, with "auto"
     * derived through the aspect ratio, or from measuring the view when the style value does not
     * resolve to a positive number. Margins start from x, y and the offsets and may be replaced by
     * alignment rules. The left and top are clamped at zero, and the right and bottom take the
     * remaining space.
     */
    private static void applyLayoutMargins(View view, RelativeLayout.LayoutParams lp, RelativeLayout.LayoutParams relativeLayout, ElementStyle promoStyle) {
        int actualHeight;
        int actualWidth;
        int lpWidth = 0;
        int lpHeight = 0;

        try {
            if (promoStyle.getWidth().equals("auto")) {
                lpWidth = (int) ((DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height) * promoStyle.getAspectRatio()));
            } else {
                lpWidth = DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width);
            }

            if (promoStyle.getHeight().equals("auto")) {
                lpHeight = (int) ((DimensionResolver.resolve("width", promoStyle.getWidth(), relativeLayout.width)/promoStyle.getAspectRatio()));
            } else {
                lpHeight = DimensionResolver.resolve("height", promoStyle.getHeight(), relativeLayout.height);
            }

            // measure(0, 0) passes an UNSPECIFIED spec, since 0 is that mode with size 0, so the
            // view reports its natural size. If anything above throws, the current laid-out size
            // is used instead, which is 0 before the first layout.
            view.measure(0, 0);
            actualWidth = view.getMeasuredWidth();
            actualHeight = view.getMeasuredHeight();
        } catch (Exception e) {
            actualWidth = view.getWidth();
            actualHeight = view.getHeight();
        }

        // A non-positive resolved width falls back to the measured width, and lpWidth is updated
        // so the horizontal alignment below works with the real width.
        if (lpWidth > 0) {
            lp.width = lpWidth;
        } else {
            lp.width = actualWidth;
            lpWidth = actualWidth;
        }

        // The same applies to height. When the style height is used, actualHeight is set to it, so
        // vertical alignment uses the styled height rather than the measured one.
        if (lpHeight > 0) {
            lp.height = lpHeight;
            actualHeight = lpHeight;
        } else {
            lp.height = actualHeight;
        }

        int marginRight = 0;
        int marginLeft  = 0;
        int marginTop   = promoStyle.getY();
        int marginBottom = 0;

        // A non-negative bottom offset anchors from the bottom. With a positive y, the top margin
        // becomes parent height minus y plus the offset: height 800, y 100 and offset 20 give 720.
        // Otherwise it is parent height minus element height plus the offset: 800, 200 and 20 give
        // 620.
        if(promoStyle.getBottomOffset() >= 0) {
            if (marginTop > 0) {
                marginTop = (relativeLayout.height - marginTop) + promoStyle.getBottomOffset();
            } else {
                // note that in case of 'bottom' config, then margin is calculated for top
                marginTop = (relativeLayout.height - actualHeight) + promoStyle.getBottomOffset();
            }
        }

        // A non-negative top offset overrides everything computed so far for the top.
        if(promoStyle.getTopOffset() >= 0) {
            marginTop = promoStyle.getTopOffset();
        }

        // The left value comes from the left offset when it is non-negative, else from x.
        if(promoStyle.getLeftOffset() >= 0) {
            marginLeft = promoStyle.getLeftOffset();
        } else {
            marginLeft = promoStyle.getX();
        }

        // A non-negative right offset turns the left value into a distance from the right: width
        // 400, left 50 and offset 10 give a left margin of 360.
        if(promoStyle.getRightOffset() >= 0) {
            marginLeft = (relativeLayout.width - marginLeft) + promoStyle.getRightOffset();
        }

        // When all four position fields are present, the offset and coordinate values are
        // discarded and placement is left to the alignment rules below.
        if(promoStyle.getPositionY() != null && promoStyle.getPositionX() != null
                && promoStyle.getPositionYOffset() != null && promoStyle.getPositionXOffset() != null) {
            // If a  fixed position are in use, then reset the invalid defaults
            marginTop = 0;
            marginLeft = 0;
        }

        // add logic for vertical position gravity
        if(actualHeight < relativeLayout.height) {
            String positionY = promoStyle.getPositionY() != null ? promoStyle.getPositionY() : promoStyle.getVerticalAlignment();
            if(positionY != null) {
                boolean updated = true;
                switch (positionY) {
                    case "top": {
                        marginTop = 0;
                        break;
                    }

                    case "bottom": {
                        marginTop = relativeLayout.height - actualHeight;
                        break;
                    }

                    case "middle": {
                        int halfScreenHeight = relativeLayout.height/2;
                        int halfActualHeight   = actualHeight/2;
                        marginTop = (halfScreenHeight - halfActualHeight);
                        break;
                    }

                    default: {
                        updated = false;
                    }
                }

                if(updated) {
                    String positionYBoundStyle = promoStyle.getPositionYOffset();
                    int bias = promoStyle.getPositionY() != null ?
                            DimensionResolver.resolve("y", positionYBoundStyle, relativeLayout.height) :
                            promoStyle.getY();

                    marginTop += bias;
                }
            }
        }

        // add logic for horizontal position gravity
        if(lpWidth < relativeLayout.width) {
            String positionX = promoStyle.getPositionX() != null ? promoStyle.getPositionX() : promoStyle.getHorizontalAlignment();
            if(positionX != null) {
                boolean updated = true;
                switch (positionX) {
                    case "center": {
                        int halfScreenWidth = relativeLayout.width/2;
                        int halfActualWidth   = lpWidth/2;

                        marginLeft = halfScreenWidth - halfActualWidth;
                        break;
                    }

                    case "right": {
                        marginLeft = relativeLayout.width - lpWidth;
                        break;
                    }

                    case "left": {
                        marginLeft = 0;
                        break;
                    }

                    default: {
                        updated = false;
                    }
                }

                if(updated) {
                    String positionXBoundStyle = promoStyle.getPositionXOffset();

                    int bias = promoStyle.getPositionX() != null ?
                            DimensionResolver.resolve("x", positionXBoundStyle, relativeLayout.width) :
                            promoStyle.getX();

                    marginLeft += bias;

                }
            }
        }

        // Negative left and top margins are raised to 0, so offsets cannot push the view past the
        // parent's top-left edge.
        marginLeft  = Math.max(marginLeft, 0);
        marginTop   = Math.max(marginTop,  0);

        // Right and bottom margins take the remaining space, so the box spans the parent exactly:
        // parent 1000, width 300 and left 200 give a right margin of 500. They can be negative
        // when left plus width exceeds the parent, and are 0 when the element is at least as large
        // as the parent.
        marginRight = relativeLayout.width > lp.width ?
                relativeLayout.width - lp.width - marginLeft :
                0;

        marginBottom = relativeLayout.height > lp.height ?
                relativeLayout.height - lp.height - marginTop:
                0;

        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
    }

    /**
     * Sets gravity and side padding from the style's text alignment; a null view or style does
     * nothing. Edit texts get only horizontal gravity, while other views are also centred
     * vertically. "left" and "right" set padding on that side and zero the other three, while
     * centre and unknown values leave the padding alone. A null alignment string makes the switch
     * throw NullPointerException.
     */
    public static void applyTextAlignment(TextView textView, ElementStyle promoStyle) {
        if (textView == null || promoStyle == null) {
            return;
        }

        switch (promoStyle.getTextAlign()) {
            case "left": {
                if(textView instanceof EditText)
                    textView.setGravity(Gravity.LEFT);
                else
                    textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                textView.setPadding(ViewUtils.scaleSize(promoStyle.getTextPadding()), 0, 0, 0);
                break;
            }

            case "right": {
                if(textView instanceof EditText)
                    textView.setGravity(Gravity.RIGHT);
                else
                    textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                textView.setPadding(0, 0, ViewUtils.scaleSize(promoStyle.getTextPadding()), 0);
                break;
            }

            case "center":
            default: {
                textView.setGravity(textView instanceof EditText ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
                break;
            }
        }
    }

    /**
     * Applies the style's text shadow to the view's paint. When a text gradient builds, it adds a
     * shader sized to the element's box rather than to the text.
     */
    private static void applyTextShadows(TextView textView, RelativeLayout.LayoutParams relativeLayout, ElementStyle promoStyle) {
        if(promoStyle.getTextShadow() != null) {
            ElementStyle.ShadowSpec shadowSpec = promoStyle.getTextShadow();
            textView.getPaint().setShadowLayer(shadowSpec.getRadius(), shadowSpec.getOffsetX(), shadowSpec.getOffsetY(), shadowSpec.getColor());
        }

        // create a gradient text shader if possible
        if(promoStyle.getTextGradient() != null) {
            Shader gradientShader = createGradientShader(relativeLayout, promoStyle, promoStyle.getTextGradient());

            if(gradientShader != null)
                textView.getPaint().setShader(gradientShader);
        }
    }

    /**
     * Draws a drop shadow by giving the view a transparent rounded fill whose paint casts the
     * style's shadow. The view's box is the element's box grown by 1.5 times the shadow radius on
     * every side, plus the offset on the side it points to; the fill is inset by the same amounts
     * so it lines up with the element. Example: radius 10 and offsets x 4, y -6 give a grow of 15.
     * Width grows by 34 and height by 36; the left, top, right and bottom margins shrink by 15,
     * 21, 19 and 15, and the insets match.
     */
    public static void applyDropShadow(View view, RelativeLayout.LayoutParams relativeLayout, ElementStyle promoStyle) {
        ElementStyle.ShadowSpec dropShadow = promoStyle.getDropShadow();
        int realShadowSize;

        if(dropShadow != null) {
            ShapeDrawable fill = new ShapeDrawable();
            float[] radii;
            ElementStyle.Corners corners = promoStyle.getCorners();

            radii = (corners != null) ? promoStyle.getCorners().getRadii () : new float[] {
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
                    promoStyle.getCornerRadius () != 0 ? promoStyle.getCornerRadius() : 0,
            };

            // this gives a bigger looking shadow
            realShadowSize = (int) (dropShadow.getRadius() * 1.5);

            fill.setShape(new RoundRectShape(radii, null, null));
            fill.getPaint().setColor(Color.TRANSPARENT);

            // Only the shadow shows because the fill is transparent. Hardware rendering on older
            // Android versions does not draw shadow layers for shapes, hence the software layer on
            // the next line.
            fill.getPaint().setShadowLayer(dropShadow.getRadius(), dropShadow.getOffsetX(), dropShadow.getOffsetY(), dropShadow.getColor());

            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The base box is computed by applyLayoutMargins from the same style, so the frame
            // starts from the element's placement before being enlarged.
            applyLayoutMargins(view, lp, relativeLayout, promoStyle);
            lp.width += (realShadowSize * 2) + Math.abs(dropShadow.getOffsetX());
            lp.height += (realShadowSize * 2) + Math.abs(dropShadow.getOffsetY());

            lp.setMargins(lp.leftMargin  - realShadowSize  - ((dropShadow.getOffsetX() < 0) ? Math.abs(dropShadow.getOffsetX()) : 0),
                    lp.topMargin    - realShadowSize   - ((dropShadow.getOffsetY() < 0) ? Math.abs(dropShadow.getOffsetY()) : 0),
                    lp.rightMargin  - realShadowSize - ((dropShadow.getOffsetX() > 0) ? Math.abs(dropShadow.getOffsetX()) : 0),
                    lp.bottomMargin - realShadowSize - ((dropShadow.getOffsetY() > 0) ? Math.abs(dropShadow.getOffsetY()) : 0));

            view.setLayoutParams(lp);

            Drawable[] drawableArray = new Drawable[] {fill};

            LayerDrawable ld = new LayerDrawable(drawableArray);

            // setup insets to give space for drop shadow
            ld.setLayerInset(
                    0,
                    realShadowSize + ((dropShadow.getOffsetX() < 0) ? Math.abs(dropShadow.getOffsetX()) : 0),
                    realShadowSize + ((dropShadow.getOffsetY() < 0) ? Math.abs(dropShadow.getOffsetY()) : 0),
                    realShadowSize + ((dropShadow.getOffsetX() > 0) ? Math.abs(dropShadow.getOffsetX()) : 0),
                    realShadowSize + ((dropShadow.getOffsetY() > 0) ? Math.abs(dropShadow.getOffsetY()) : 0));

            ViewUtils.setBackgroundCompat(view, ld);
        }
    }
}
