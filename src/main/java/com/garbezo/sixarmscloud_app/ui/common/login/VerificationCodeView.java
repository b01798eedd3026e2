/*
 * Custom view that draws a verification code: each character is rotated and colored at random,
 * then warped through a bitmap mesh and crossed by two random curves. setvCode supplies the code,
 * used as-is when isNetCode is set and otherwise replaced by random digits, and redraws once the
 * view has a size. onMeasure picks the size, and onSizeChanged allocates both bitmaps and draws
 * any waiting code. initDraw renders text into codeBitmap and the warped result plus curves into
 * drawBitmap. onDraw only copies drawBitmap to the screen.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.ArrayList;
import java.util.Random;

public class VerificationCodeView extends View {

    //网格顶点数量
    private int pointCount = 20;

    /**
     * Mesh vertex coordinates stored as x,y pairs: 20 vertices give 40 floats, matching the 4x3
     * grid (5x4 vertices) passed to drawBitmapMesh.
     */
    private float[] meshX = new float[pointCount << 1];
    private float[] meshY = new float[pointCount << 1];

    private int viewWidth, viewHeight;
    private Paint bgPaint;
    private Paint linePaint;
    private Paint textPaint;
    //所有路径
    private ArrayList<Path> curves = new ArrayList<>();

    private Random random;
    private Bitmap codeBitmap;
    /**
     * codeBitmap holds the plain rendered text; drawBitmap holds the warped copy plus curves and
     * is what onDraw shows. Both are recreated on every size change.
     */
    private Bitmap drawBitmap;


    // 验证码字符串
    private String vCode;
    // 背景颜色
    private int backgroundColor = 0xfff9dec1;
    // 噪点颜色
    private int noiseColor = 0xffdcdef8;
    // 基础字体大小
    private float baseTextSize = 0;
    private float codeHeight = 0;
    //随机产生的验证码
    private String charAndNumr = "";
    //随机产生验证码数量
    private int codeNumber = 4;
    // 绘制验证码水平偏移量
    private int mDrawHorizontalOffset = 0;
    // view 是否准备好
    private boolean sizeReady = false;

    /**
     * Reused rectangle filled by getTextBounds in initDraw.
     */
    private Rect textBounds;

    //View宽度是否由自身计算
    private boolean customWidth = true;

    /**
     * True when the code is supplied through setvCode; false makes the view generate random
     * digits.
     */
    private boolean isNetCode = false;


    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // XML attributes: isNetCode defaults to false and codeNumber to 4.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        isNetCode = ta.getBoolean(R.styleable.VerificationCodeView_isNetCode, false);
        codeNumber = ta.getInteger(R.styleable.VerificationCodeView_codeNumber, 4);
        random = new Random();
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(backgroundColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(5);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        codeHeight = SizeUtils.dp2px(50.0F);
        baseTextSize = SizeUtils.dp2px(30.0F);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(baseTextSize);
        textPaint.setShadowLayer(5, 3, 3, 0xff999999);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);//粗体
        textPaint.setTextScaleX(0.8f);//扭曲一下，验证码文字更像是验证码
        textPaint.setColor(0xff00ff00);

        textBounds = new Rect();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
            customWidth = false;
        } else {
            customWidth = true;
            // A wrap-content width reserves 1.5 digit widths per character plus 20px and 8dp. With
            // a "0" 40px wide and 4 characters, that is 240 + 20 px plus 8dp.
            viewWidth = (int) (textPaint.measureText("0") * 1.5 * codeNumber + 20 + SizeUtils.dp2px(8.0F));
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            // Height falls back to 40dp unless given exactly.
            viewHeight = SizeUtils.dp2px(40.0F);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        sizeReady = true;
        // Both bitmaps use the measured viewWidth and viewHeight rather than w and h.
        codeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        drawBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        // A code set before layout was stored but not drawn; draw it now.
        if (!TextUtils.isEmpty(charAndNumr)) {
            initDraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(drawBitmap, 0, 0, null);
    }


    /**
     * 绘制验证码图片及干扰线
     */
    private void initDraw() {
        // Before onSizeChanged there are no bitmaps, so nothing is drawn.
        if (!sizeReady) return;
        curves.clear();
        // Only an exact width triggers fitting: the text shrinks to fit and is centred by
        // (viewWidth − 1.5×textWidth − 8dp)/2, clamped at 0. For example, viewWidth 400 and text
        // 160 wide give (400 − 240 − 8dp)/2.
        if (!customWidth) {
            fitTextSize(charAndNumr);
            float mTextWidth = textPaint.measureText(charAndNumr) * 3.0f / 2;
            mDrawHorizontalOffset = (int) ((viewWidth - mTextWidth - SizeUtils.dp2px(8.0F)) / 2.0f);//绘制的内容居中绘制至codeBitmap
            if (mDrawHorizontalOffset < 0) mDrawHorizontalOffset = 0;
        }

        for (int i = 0; i < 2; i++) {
            Path path = new Path();
            // Start points fall in the top-left third (10 to w/3+9), and end points in the
            // lower-right half, pulled 10px in. nextInt needs a positive bound, so the view must
            // be at least 3px in each direction.
            int startX = random.nextInt(viewWidth / 3) + 10;
            int startY = random.nextInt(viewHeight / 3) + 10;
            int endX = random.nextInt(viewWidth / 2) + viewWidth / 2 - 10;
            int endY = random.nextInt(viewHeight / 2) + viewHeight / 2 - 10;
            path.moveTo(startX, startY);
            // The control point is half the absolute span measured from the origin, not from the
            // start point.
            path.quadTo(Math.abs(endX - startX) / 2, Math.abs(endY - startY) / 2, endX, endY);
            curves.add(path);
        }

        Canvas canvas = new Canvas(codeBitmap);
        Canvas mMeshCanvas = new Canvas(drawBitmap);
        canvas.drawColor(backgroundColor);
        if (charAndNumr != null && charAndNumr.length() > 0) {
            // Bounds cover the first codeNumber characters, so charAndNumr must be at least that
            // long; in net mode getCharAndNumr keeps them equal. textSpace is integer division, so
            // a width of 170 over 4 characters gives 42.
            textPaint.getTextBounds(charAndNumr, 0, codeNumber, textBounds);
            float textSpace = textBounds.width() / codeNumber;
            for (int i = 0; i < codeNumber; i++) {
                // The angle ranges from −14 to 14 degrees.
                int degree = random.nextInt(15);
                if (random.nextInt(2) != 1) {
                    degree = -degree;
                }
                //保存画布状态，投机取巧达到旋转字符的目的
                canvas.save();
                // Rotation is around the view centre, not the character, so characters away from
                // the centre also shift up or down.
                canvas.rotate(degree, viewWidth / 2, viewHeight / 2);
                textPaint.setARGB(0xff, random.nextInt(200) + 20, random.nextInt(200) + 20, random.nextInt(200) + 20);
                // Character i starts at 20 + 1.5·textSpace·i + offset on a baseline two-thirds
                // down; with textSpace 42, i = 2 gives 146 + offset.
                canvas.drawText(String.valueOf(charAndNumr.charAt(i)), 20 + textSpace * i * 3.0f / 2 + mDrawHorizontalOffset, (viewHeight * 2) / 3.0f, textPaint);
                canvas.restore();
            }
        }

        float bitmapWidth = codeBitmap.getWidth();
        float bitmapHeight = codeBitmap.getHeight();
        int index = 0;

        // Fills a 5-column by 4-row vertex grid in row order; vertex k occupies indices 2k and
        // 2k+1.
        for (int y = 0; y < 4; y++) {
            float posY = bitmapHeight / 3f * y;
            for (int x = 0; x < 5; x++) {
                float posX = bitmapWidth / 4f * x;
                meshY[index << 1] = meshX[index << 1] = posX;
                meshY[(index << 1) + 1] = meshX[(index << 1) + 1] = posY;
                index++;
            }
        }
        // The warp distance is a ninth of the bitmap height, for example 13.3px for a 120px
        // bitmap.
        meshOffset = bitmapHeight / 3f / 3f;
        // Indices 12/13, 16/17 and 24/25 are vertices 6 (row 1, column 1), 8 (row 1, column 3) and
        // 12 (row 2, column 2); each is moved diagonally by meshOffset to bend the text.
        meshX[12] = meshX[12] - meshOffset;
        meshX[13] = meshX[13] + meshOffset;
        meshX[16] = meshX[16] + meshOffset;
        meshX[17] = meshX[17] - meshOffset;
        meshX[24] = meshX[24] + meshOffset;
        meshX[25] = meshX[25] + meshOffset;
        // Draws codeBitmap onto drawBitmap through the displaced grid; the curves are drawn
        // afterwards, so they stay unwarped.
        mMeshCanvas.drawBitmapMesh(codeBitmap, 4, 3, meshX, 0, null, 0, null);
        for (Path curve : curves) {
            linePaint.setARGB(0xff, random.nextInt(200) + 20, random.nextInt(200) + 20, random.nextInt(200) + 20);
            mMeshCanvas.drawPath(curve, linePaint);
        }
    }

    /**
     * Initial value only; initDraw overwrites it before each mesh is built.
     */
    private float meshOffset = 5f;

    private void fitTextSize(String text) {
        // The target is two thirds of the width less padding and 2dp; a non-positive target leaves
        // the size alone.
        int width = (int) (viewWidth * 2.0f / 3 - getPaddingLeft() - getPaddingRight() - SizeUtils.dp2px(2.0F));
        if (width <= 0) {
            return;
        }
        float textSize = baseTextSize;
        // Shrinks by 1px per step until the text fits, and the reduced size stays for later draws.
        while (textPaint.measureText(text) > width) {
            textSize -= 1;
            textPaint.setTextSize(textSize);
        }
    }

    /**
     * 生成验证码
     */
    public String getCharAndNumr() {
        if (isNetCode) {
            // Net mode returns the supplied code unchanged and makes codeNumber follow its length,
            // 0 for null.
            codeNumber = vCode != null ? vCode.length() : 0;
            return vCode;
        }

        String result = "";
        Random r = new Random();
        // Local mode produces codeNumber decimal digits, such as "0731" for 4, and stores them as
        // vCode, replacing any value passed to setvCode.
        for (int i = 0; i < codeNumber; i++) {
            result += r.nextInt(10) + "";
        }
        this.vCode = result;
        return result;
    }

    public String getvCode() {
        return vCode;
    }

    /**
     * 获取网络请求验证码，并设置生成验证码
     */
    public void setvCode(String vCode) {
        this.vCode = vCode;
        charAndNumr = getCharAndNumr();
        // A null or empty code leaves the previous drawing in place.
        if (charAndNumr == null || charAndNumr.length() <= 0) {
            return;
        }
        // Before layout the code is kept in charAndNumr and drawn later by onSizeChanged.
        if (!sizeReady) {
            return;
        }
        initDraw();
        // requestLayout lets a wrap-content width follow a changed codeNumber; invalidate shows
        // the new drawBitmap.
        requestLayout();
        invalidate();
    }
}
