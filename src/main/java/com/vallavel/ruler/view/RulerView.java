/*
 * Horizontal RecyclerView ruler for one day: each scale mode (0–5) sets how many seconds a label
 * stands for, and buildRules or buildRulesExplicit turn that into rows of three labels plus
 * recorded time ranges, which are handed to the adapter. Scrolling adds pixels to scrollOffsetX,
 * measured from noon, and getMinRuleTimeMillis converts that into currentTimeMillis, which is
 * reported to the OnBarMoveListener. clampScrollOffset keeps the offset within about half a day on
 * either side. A second offset, scaleModeOffsetX, tracks the same distance in mode-5 pixels so
 * that updateCenterLinePosition can restore the position after a mode change. skipScrollEvent lets
 * one programmatic scroll pass without changing the time.
 */
package com.vallavel.ruler.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.ruler.R;
import com.vallavel.ruler.bean.OnBarMoveListener;
import com.vallavel.ruler.bean.TimeSegment;
import com.vallavel.ruler.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RulerView extends RecyclerView {

    private int lineColor = 0xff6e9fff;// 竖线默认颜色
    private Paint linePaint; // 竖线画笔
    /**
     * Density rounded to a whole pixel, so about one dp; e.g. density 2.75 gives (int) 3.25 = 3.
     */
    private float strokeWidth = (int) (Resources.getSystem().getDisplayMetrics().density + 0.5F);// 竖线宽度


    private Context mContext;                           // 上下文
    private RulerLayoutManager layoutManager;           // 改变滑动方向
    private RulerAdapter adapter;                       // 列表适配器
    /**
     * One inner list per adapter row, each holding itemsPerRow formatted labels; it is replaced on
     * every mode change.
     */
    private List<List<String>> ruleTexts;                    // 数据源
    private OnBarMoveListener barMoveListener;          // 监听器
    /**
     * Per-row highlight ranges, index-aligned with ruleTexts; the first and last rows get one
     * unselected placeholder.
     */
    private List<List<TimeSegment>> segments;                // 数据源

    private int viewWidth, viewHeight;                  // 当前宽高
    /**
     * Playback position in milliseconds from midnight; it starts at noon and is rewritten by the
     * scroll callbacks.
     */
    private long currentTimeMillis;
    private final long halfDayMillis = 12 * 60 * 60 * 1000;
    private List<String> currentTexts;
    private int ruleWidth;
    private boolean skipScrollEvent;
    /**
     * 滑动的 偏移量 X 轴
     */
    private int scrollOffsetX = 0;
    /**
     * 默认的 条目数
     */
    private int itemsPerRow = 3;
    /**
     * Adapter row that holds noon, stored by computeSelectedPosition as slot index + 1.
     */
    private int selectedPosition = 1;
    /**
     * 计时器
     */
    private Timer timer;
    /**
     * Scroll distance in mode-5 pixels: setScaleModeOffsetX multiplies each dx by the current
     * mode's factor, so the value means the same time in every mode.
     */
    private int scaleModeOffsetX = 0;

    /**
     * 为true时，跳过第一次的中心线定位
     */
    private boolean skipNextCenter = true;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Layout editors get a bare RecyclerView, with no paint, layout manager, adapter or scroll
        // listener set up.
        if (isInEditMode()) {
            return;
        }


        //取得自定义属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRulerView);

        // 设置要创建的 RecyclerView 大小
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 回收资源
        typedArray.recycle();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);

        // 时间轴
        layoutManager = new RulerLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);

        // 初始化适配器
        adapter = new RulerAdapter(context);

        // 设置 adapter
        setAdapter(adapter);

        // 默认 当前时间是当天中午12点
        currentTimeMillis = halfDayMillis;

        // 监听 刻度尺 RecyclerView 滑动事件
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // On settle, skipScrollEvent makes onScrolled ignore its next delivery. A time at
                // or past either bound is pinned there and reported as exceeded; any other time is
                // reported as a finished move.
                if (newState == SCROLL_STATE_IDLE) {
                    skipScrollEvent = true;
                    //在拖动的过程中，可能拉到头或者尾
                    if (currentTimeMillis <= getStartTimeMillis()) {
                        // getStartTimeMillis() - 1000 is 0 ms, i.e. midnight, and that is the
                        // value onMoveExceedStartTime receives.
                        currentTimeMillis = getStartTimeMillis() - 1000;
                        scrollToStartPosition();
                        //由于设置位置，不会产生滚动事件，因此我们只能在这里clamp一下
                        clampScrollOffset(true);
                        //并且设置缩放模式的偏移量
                        scaleModeOffsetX = -(viewWidth * 24);
                        if (barMoveListener != null) {
                            barMoveListener.onMoveExceedStartTime(currentTimeMillis);
                        }
                    } else if (currentTimeMillis >= getEndTimeMillis()) {
                        currentTimeMillis = getEndTimeMillis();
                        scrollToEndPosition();
                        //由于设置位置，不会产生滚动事件，因此我们只能在这里clamp一下
                        clampScrollOffset(true);
                        //并且设置缩放模式的偏移量
                        scaleModeOffsetX = viewWidth * 24;
                        if (barMoveListener != null) {
                            barMoveListener.onMoveExceedEndTime(currentTimeMillis);
                        }
                    } else {
                        if (barMoveListener != null) {
                            barMoveListener.onBarMoveFinish(currentTimeMillis);
                        }
                    }
                } else {
                    // Any drag or fling stops the timer and clears skipScrollEvent.
                    cancelTimer();
                }
                Log.i("MainActivity", "onScrollStateChanged: mCurrentTimeMillis===" + currentTimeMillis);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Consumes the one-shot flag set by a settle or a mode change, leaving both
                // offsets and the time untouched.
                if (skipScrollEvent) {
                    skipScrollEvent = false;
                    return;
                }
                scrollOffsetX += dx;
                if (!clampScrollOffset(false)) {
                    // 计算时间 = 中午12点 + 偏移量 * 每像素对应的毫秒数
                    currentTimeMillis = (halfDayMillis + scrollOffsetX * getMinRuleTimeMillis());
                    if (barMoveListener != null) {
                        barMoveListener.onBarMoving(currentTimeMillis);
                    }
                } else {
                    // 越界了，取开始或结束时间

                    if (scrollOffsetX <= 0) {
                        // An out-of-range offset that is not positive lies past the left edge, so
                        // the start time (1000 ms) is shown.
                        currentTimeMillis = getStartTimeMillis();
                    } else {
                        currentTimeMillis = getEndTimeMillis();
                    }
                    if (barMoveListener != null) {
                        barMoveListener.onBarMoving(currentTimeMillis);
                    }
                }
                // Runs in both branches, so scaleModeOffsetX follows every dx, including movement
                // past the bounds.
                setScaleModeOffsetX(dx);
                Log.i("MainActivity", "onScrolled: getMinRuleTimeMillis()===" + getMinRuleTimeMillis() + "---mOffsetX===" + scrollOffsetX + "---dx===" + dx + "---mCurrentTimeMillis===" + currentTimeMillis);
            }
        });
    }

    /**
     * Each factor is the mode's ms-per-pixel divided by mode 5's. A screen spans 24 h in mode 0
     * and 30 min in mode 5, hence 48; spans of 6 h, 3 h, 2 h and 1 h give 12, 6, 4 and 2. Unknown
     * modes add dx unscaled.
     */
    private void setScaleModeOffsetX(int dx) {
        int ruleScaleMode = getRuleScaleMode();
        switch (ruleScaleMode) {
            case 0:
                scaleModeOffsetX += dx * 48;
                break;
            case 1:
                scaleModeOffsetX += dx * 12;
                break;
            case 2:
                scaleModeOffsetX += dx * 6;
                break;
            case 3:
                scaleModeOffsetX += dx * 4;
                break;
            case 4:
                scaleModeOffsetX += dx * 2;
                break;
            case 5:
                scaleModeOffsetX += dx * 1;
                break;
            default:
                scaleModeOffsetX += dx;
                break;
        }
        Log.i("MyRulerView", "setScaleModeOffsetX: mScaleModeOffsetX===" + scaleModeOffsetX);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The cached width drives getMinRuleTimeMillis, the clamp bounds and the scroll targets;
        // it stays 0 until the first layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        // 初次设置适配器后定位到位置 1
        scrollToPosition(1);
    }

    /**
     * Turns elapsed seconds into a scroll: offsetX is pixels per second (1000 / ms-per-pixel), and
     * each mode scrolls only on certain second counts, never on 0. E.g. width 1080 in mode 1 is
     * 20,000 ms/px, or 0.05 px/s, so every 20th second scrolls (int)(0.05 * 20) = 1 px. The
     * resulting onScrolled then advances currentTimeMillis.
     */
    public final void updateMove(int seconds) {
        if (seconds == 0) {
            return;
        }
        Log.w("RulerView", "updateMove: count===" + seconds);
        double offsetX = 1000d / getMinRuleTimeMillis();
        int ruleScaleMode = getRuleScaleMode();
        switch (ruleScaleMode) {
            case 0:
                // At that width mode 0 is 0.0125 px/s: multiples of 400 scroll (int) 2.5 = 2 px,
                // and other multiples of 100 scroll (int) 1.25 = 1 px, because the cast drops
                // fractions.
                if (seconds % 400 == 0) {
                    scrollBy((int) (offsetX * 200), 0);
                } else if (seconds % 100 == 0) {
                    scrollBy((int) (offsetX * 100), 0);
                }
                break;
            case 1:
                if (seconds % 20 == 0) {
                    scrollBy((int) (offsetX * 20), 0);
                }
                break;
            case 2:
                if (seconds % 10 == 0) {
                    scrollBy((int) (offsetX * 10), 0);
                }
                break;
            case 3:
                // Multiples of 140 are tested first because they are also multiples of 7.
                if (seconds % 140 == 0) {
                    scrollBy((int) (offsetX * 14), 0);
                } else if (seconds % 7 == 0) {
                    scrollBy((int) ((offsetX * 7)), 0);
                }
                break;
            case 4:
                // Fires every 10 seconds and moves 10 seconds' worth.
                if (seconds % 10 == 0) {
                    scrollBy((int) (offsetX * 10), 0);
                }
                break;
            case 5:
                // A count divisible by 2 or by 5 scrolls two seconds' worth.
                if (seconds % 2 == 0 || seconds % 5 == 0) {
                    scrollBy((int) (offsetX * 2), 0);
                }
                break;
            default:
                break;
        }
        Log.i("MyRulerView", "updateMove: getMinRuleTimeMillis===" + getMinRuleTimeMillis());
        Log.i("MyRulerView", "updateMove: offsetX===" + offsetX + "---mOffsetX===" + scrollOffsetX);
    }

    /**
     * Also clears skipScrollEvent so the next scroll delivery is processed; the timer is cancelled
     * only if one has been assigned.
     */
    public final void cancelTimer() {
        skipScrollEvent = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 切换刻度尺的缩放模式
     */
    public final void setRuleScaleMode(int scaleMode) {
        // 禁用滚动回调
        skipScrollEvent = true;
        // The line counts set each mode's rows, e.g. mode 1 builds 10 rows of three hourly labels.
        // Rows are built first, then the listener is told the current time, and only at the end is
        // the adapter's mode updated, so getRuleScaleMode returns the old mode until then. Unknown
        // modes show a toast and return before any rows are rebuilt, with skipScrollEvent already
        // set.
        switch (scaleMode) {
            case 0: //4小时刻度
                buildRules(4, 4 * 3600, scaleMode);
                break;
            case 1: //1小时刻度
                buildRules(10, 3600, scaleMode);
                break;
            case 2: //30分钟刻度
                buildRulesExplicit(18, 30 * 60, scaleMode);
                break;
            case 3: //20分钟刻度
                buildRulesExplicit(26, 20 * 60, scaleMode);
                break;
            case 4: //10分钟刻度
                buildRulesExplicit(50, 10 * 60, scaleMode);
                break;
            case 5: //5分钟刻度
                buildRulesExplicit(98, 5 * 60, scaleMode);
                break;
            default:
                Toast.makeText(mContext, "不存在此缩放模式，请重试", Toast.LENGTH_SHORT).show();
                return;
        }
        if (barMoveListener != null) {
            barMoveListener.onScaleModeChanged(currentTimeMillis);
        }
        adapter.setScaleMode(scaleMode);
    }

    /**
     * Restores the pre-switch position in the new mode. scaleModeOffsetX is divided by the mode's
     * factor (3600*4/300 = 48, 3600/300 = 12, then 6, 4, 2 and 1) to get scrollOffsetX, and the
     * row holding noon is scrolled to with that offset. E.g. 4800 becomes 100 px in mode 0 and 400
     * px in mode 1. The very first call returns early, skipping the positioning, the cache size
     * and the segment computation.
     */
    private void updateCenterLinePosition(int scaleMode, List<TimeSegment> timeSlots, int timeSlot) {
        if (skipNextCenter) {
            // 初始化进入，跳过第一次调用
            skipNextCenter = false;
            return;
        }

        int atX = 0;
        switch (scaleMode) {
            case 0: //4小时
                // A zero scrollOffsetX means the view was at noon, so the offset stays 0 and the
                // noon row is scrolled to with no shift.
                if (hasScrollOffset()) {
                    atX = scaleModeOffsetX / (3600 * 4 / 300);
                    scrollOffsetX = atX;
                }
                layoutManager.scrollToPositionWithOffset(getOffsetPosition(scaleMode, timeSlots), -scrollOffsetX);
                break;
            case 1: //1小时
                if (hasScrollOffset()) {
                    atX = (viewWidth / 2) + (scaleModeOffsetX / (3600 / 300));
                    scrollOffsetX = scaleModeOffsetX / (3600 / 300);
                } else {
                    atX = viewWidth / 2;
                }
                layoutManager.scrollToPositionWithOffset(getOffsetPosition(scaleMode, timeSlots), -scrollOffsetX);
                break;
            case 2: //30分钟刻度
                if (hasScrollOffset()) {
                    atX = (viewWidth / 2) + (scaleModeOffsetX / (3600 / 600));
                    scrollOffsetX = scaleModeOffsetX / (3600 / 600);
                } else {
                    atX = viewWidth / 2;
                }
                layoutManager.scrollToPositionWithOffset(getOffsetPosition(scaleMode, timeSlots), -scrollOffsetX);
                break;
            case 3: //20分钟刻度
                if (hasScrollOffset()) {
                    atX = (viewWidth / 2) + (scaleModeOffsetX / (3600 / 900));
                    scrollOffsetX = scaleModeOffsetX / (3600 / 900);
                } else {
                    atX = viewWidth / 2;
                }
                layoutManager.scrollToPositionWithOffset(getOffsetPosition(scaleMode, timeSlots), -scrollOffsetX);
                break;
            case 4: //10分钟刻度
                if (hasScrollOffset()) {
                    atX = (viewWidth / 2) + (scaleModeOffsetX / (3600 / 1800));
                    scrollOffsetX = scaleModeOffsetX / (3600 / 1800);
                } else {
                    atX = viewWidth / 2;
                }
                layoutManager.scrollToPositionWithOffset(getOffsetPosition(scaleMode, timeSlots), -scrollOffsetX);
                break;
            case 5: //5分钟刻度
                if (hasScrollOffset()) {
                    atX = viewWidth / 2 + scaleModeOffsetX;
                    scrollOffsetX = scaleModeOffsetX;
                } else {
                    atX = viewWidth / 2;
                }
                layoutManager.scrollToPositionWithOffset(getOffsetPosition(scaleMode, timeSlots), -scrollOffsetX);
                break;
            default:
                break;
        }

        setItemViewCacheSize(ruleTexts.size()); // 缓存所有条目，滑动时不回收
        setVideoTimeSlot(timeSlot);
        Log.i("MyRulerView", "updateCenterLinePosition: offsetX===" + atX + "---mOffsetX===" + scrollOffsetX + "---mScaleModeOffsetX===" + scaleModeOffsetX);
    }

    private boolean hasScrollOffset() {
        return scrollOffsetX != 0;
    }

    /**
     * 等分
     * 每 itemsPerRow 个等分 为一行
     *
     * @param line         即要设置等分的线的条数
     * @param timeInterval 即相邻两条等分线之间的时间间隔
     * @param scaleMode    刻度尺模式，共6种,默认:0
     */
    private void buildRules(int line, int timeInterval, int scaleMode) {
        // 创建视频时间段集合
        int count = 0;
        // Row 0 holds the itemsPerRow labels that precede 24:00; later rows continue from 00:00
        // through the shared count. In every mode the final row starts at 86400 s, i.e. 24:00.
        // E.g. mode 0 (4 rows, 14400 s): row 0 formats 43200, 57600 and 72000, and rows 1–3 start
        // at 0, 43200 and 86400. Only rows 1 to line-2 become slots.
        List<TimeSegment> timeSlots = new ArrayList<>();
        // 创建刻度尺集合
        ruleTexts = new ArrayList<>();
        for (int i = 0; i < line; i++) {
            TimeSegment timeSlot = new TimeSegment();
            // 用于刻度尺文本信息
            currentTexts = new ArrayList<>();
            // 每一刻度尺上要显示 itemsPerRow 条刻度线
            for (int j = 0; j < itemsPerRow; j++) {
                if (i == 0) {
                    // 第一行：24:00 之前的 itemsPerRow 个刻度，以 timeInterval 为间隔
                    int durs = 24 * 3600 - itemsPerRow * timeInterval + j * timeInterval;

                    currentTexts.add(TimeFormatter.format(durs));
                } else {
                    // 其余行：从 00:00 起依次递增
                    currentTexts.add(TimeFormatter.format(count * timeInterval));
                    count++;
                }
            }

            // 获取视频开始时间及视频结束时间
            // 从第二行刻度尺开始至倒数第二行刻度尺
            if (i != 0 && i != line - 1) {
                // The slot's bounds come from parsing the row's own labels back, so
                // TimeFormatter.parse must accept what format writes. The end adds one interval
                // past the last label.
                timeSlot.setStart(TimeFormatter.parse(currentTexts.get(0)));
                timeSlot.setEnd(TimeFormatter.parse(currentTexts.get(currentTexts.size() - 1)) + timeInterval);
                timeSlots.add(timeSlot);
            }
            ruleTexts.add(currentTexts);
        }
        adapter.setRuleTexts(ruleTexts);
        // The interval is passed on as timeSlot, which later extends each row's last label to the
        // row's end.
        updateCenterLinePosition(scaleMode, timeSlots, timeInterval);
    }

    /**
     * 等分
     * 每 itemsPerRow 个等分 为一行
     *
     * @param line         即要设置等分的线的条数
     * @param timeInterval 即相邻两条等分线之间的时间间隔
     * @param scaleMode    刻度尺模式，共6种,默认:0
     */
    private void buildRulesExplicit(int line, int timeInterval, int scaleMode) {
        // 创建视频时间段集合
        List<TimeSegment> timeSlots = new ArrayList<>();
        // 创建刻度尺集合
        ruleTexts = new ArrayList<>();
        // Builds the same row and slot layout as buildRules; setRuleScaleMode sends modes 2 to 5
        // here.
        int count = 0;
        for (int i = 0; i < line; i++) {
            TimeSegment timeSlot = new TimeSegment();
            // 用于刻度尺文本信息
            currentTexts = new ArrayList<>();
            // 每一刻度尺上要显示 itemsPerRow 条刻度线
            for (int j = 0; j < itemsPerRow; j++) {
                if (i == 0) {
                    // 第一行：24:00 之前的 itemsPerRow 个刻度，以 timeInterval 为间隔
                    int durs = 24 * 3600 - itemsPerRow * timeInterval + j * timeInterval;

                    currentTexts.add(TimeFormatter.format(durs));
                } else {
                    // 其余行：从 00:00 起依次递增
                    currentTexts.add(TimeFormatter.format(count * timeInterval));
                    count++;
                }
            }

            // 获取视频开始时间及视频结束时间
            // 从第二行刻度尺开始至倒数第二行刻度尺
            if (i != 0 && i != line - 1) {
                timeSlot.setStart(TimeFormatter.parse(currentTexts.get(0)));
                timeSlot.setEnd(TimeFormatter.parse(currentTexts.get(currentTexts.size() - 1)) + timeInterval);
                timeSlots.add(timeSlot);
            }
            ruleTexts.add(currentTexts);
        }
        adapter.setRuleTexts(ruleTexts);
        updateCenterLinePosition(scaleMode, timeSlots, timeInterval);
    }


    /**
     * Seeds a single range from TimeSegment((byte) 0) and clips it per row; timeSlot receives the
     * mode's interval in seconds from the row builders.
     */
    public void setVideoTimeSlot(int timeSlot) {
        // 创建时间集合，用于显示在进度条上
        List<TimeSegment> timeSegments = new ArrayList<>();

        timeSegments.add(new TimeSegment((byte) 0));

        computeSegments(timeSegments, timeSlot);
    }

    /**
     * Produces one list per ruleTexts row. The first and last rows get a placeholder, and each
     * middle row gets every range that overlaps [first label, last label + timeSlot), clipped to
     * that span. E.g. a row spanning 3600–14400 and a range 0–7200 give 3600–7200. Ranges that
     * only touch a row edge are dropped, and non-overlapping candidates are built but never
     * stored.
     */
    private void computeSegments(List<TimeSegment> timeSlots, int timeSlot) {
        if (timeSlots.size() <= 0) {
            return;
        }
        segments = new ArrayList<>();
        // segments is replaced rather than appended to, so the adapter receives exactly one list
        // per ruleTexts row.
        for (int i = 0; i < ruleTexts.size(); i++) {
            if (i == 0) {
                addEmptySegment();
            } else if (i == ruleTexts.size() - 1) {
                addEmptySegment();
            } else {
                // 创建一个空的时间集合
                List<TimeSegment> timeSegments = new ArrayList<>();
                List<String> ruleText = ruleTexts.get(i);
                for (int j = 0; j < timeSlots.size(); j++) {
                    TimeSegment timeSegment = new TimeSegment();
                    // 视频开始时间
                    int videoStart = timeSlots.get(j).getStart();
                    // 视频结束时间
                    int videoEnd = timeSlots.get(j).getEnd();
                    // 刻度尺文本数组的起始时间
                    int segmentStart = TimeFormatter.parse(ruleText.get(0));
                    //刻度尺数组的结束时间
                    int segmentEnd = TimeFormatter.parse(ruleText.get(ruleText.size() - 1)) + timeSlot;

                    // 只要视频时间段与这一行刻度的时间范围有交集，就应显示出该时段
                    if (videoStart < segmentEnd && videoEnd > segmentStart) {

                        timeSegment.setSelected(true); //表示被选中
                        // 视频开始时间比这一行的开始时间小，则以这一行的开始时间为开始时间
                        if (videoStart < segmentStart) {
                            timeSegment.setStart(segmentStart);
                            // 否则以视频开始时间为开始时间
                        } else {
                            timeSegment.setStart(videoStart);
                        }

                        // 视频结束时间比 刻度尺的结束时间小，则以视频结束时间为结束时间
                        if (videoEnd < segmentEnd) {
                            timeSegment.setEnd(videoEnd);
                            // 否则 刻度尺的结束时间 为结束时间
                        } else {
                            timeSegment.setEnd(segmentEnd);
                        }
                        timeSegments.add(timeSegment);
                    } else {
                        timeSegment.setSelected(false);
                    }
                }
                segments.add(timeSegments);
            }
        }
        adapter.setSegments(segments);
    }

    /**
     * The placeholder, holding one unselected entry, keeps segments index-aligned with the rows.
     */
    private void addEmptySegment() {
        // 创建一个空的时间集合
        List<TimeSegment> timeSegments = new ArrayList<>();
        TimeSegment timeSegment = new TimeSegment();
        timeSegment.setSelected(false);
        timeSegments.add(timeSegment);
        segments.add(timeSegments);
    }

    /**
     * The mode lives in the adapter; 0 is returned before an adapter exists.
     */
    public int getRuleScaleMode() {
        if (adapter != null) {
            return adapter.getScaleMode();
        }
        return 0;
    }

    public void setWidth(int width) {
        ruleWidth = width;
        Log.i("MyRulerView", "setWidth: width===" + width);
        adapter.setItemWidth(width);
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        this.barMoveListener = listener;
    }

    /**
     * 获取每个像素对应的毫秒数
     * 宽度未知时返回 0
     */
    public long getMinRuleTimeMillis() {
        // Each mode's screen span in ms is divided by the width with integer division: 86,400,000
        // / 1080 = 80,000 in mode 0 and 1,800,000 / 1080 = 1666 in mode 5, with the remainder
        // dropped. Unknown modes give 0.
        if (viewWidth == 0) {
            return 0;
        }
        long minRuler1 = 0;
        int ruleScaleMode = getRuleScaleMode();
        switch (ruleScaleMode) {
            case 0: // 4小时
                minRuler1 = 24 * 60 * 60 * 1000 / viewWidth;
                break;
            case 1: // 1小时
                minRuler1 = 6 * 60 * 60 * 1000 / viewWidth;
                break;
            case 2: // 30分钟
                minRuler1 = 3 * 60 * 60 * 1000 / viewWidth;
                break;
            case 3: // 20分钟
                minRuler1 = 2 * 60 * 60 * 1000 / viewWidth;
                break;
            case 4: // 10分钟
                minRuler1 = 60 * 60 * 1000 / viewWidth;
                break;
            case 5: // 5分钟
                minRuler1 = 30 * 60 * 1000 / viewWidth;
                break;
            default:
                break;
        }
        return minRuler1;
    }

    /**
     * All six modes resolve through computeSelectedPosition; an unknown mode gives row 0.
     */
    private int getOffsetPosition(int scaleMode, List<TimeSegment> timeSegments) {
        int position = 0;
        switch (scaleMode) {
            case 0: // 4小时
                position = computeSelectedPosition(timeSegments);
                break;
            case 1: //1小时
                position = computeSelectedPosition(timeSegments);
                break;
            case 2: //30分钟
                position = computeSelectedPosition(timeSegments);
                break;
            case 3: //20分钟
                position = computeSelectedPosition(timeSegments);
                break;
            case 4: //10分钟
                position = computeSelectedPosition(timeSegments);
                break;
            case 5: //5分钟
                position = computeSelectedPosition(timeSegments);
                break;
            default:
                break;
        }
        Log.i("MyRulerView", "getOffsetPosition: ---position===" + position);
        return position;
    }

    /**
     * Keeps the last slot whose (start, end] holds noon, 43200 s, and adds 1 because the slots
     * skip row 0. E.g. a slot 32400–43200 at index 3 matches and gives row 4, while one starting
     * at 43200 does not. With no match the result is row 1.
     */
    private int computeSelectedPosition(List<TimeSegment> timeSegments) {
        int position = 0;
        for (int i = 0; i < timeSegments.size(); i++) {
            final int segmentStart = timeSegments.get(i).getStart();
            final int segmentEnd = timeSegments.get(i).getEnd();
            if (43200 > segmentStart && 43200 <= segmentEnd) {
                position = i;
            }
        }
        selectedPosition = position + 1;
        return selectedPosition;
    }

    private void scrollToStartPosition() {
        // Row 1, the first row to start at 00:00, placed half a view width in from the start edge.
        layoutManager.scrollToPositionWithOffset(1, viewWidth / 2);
    }

    private void scrollToEndPosition() {
        // The final row, which starts at 24:00, placed at the same half-width offset.
        layoutManager.scrollToPositionWithOffset(ruleTexts.size() - 1, viewWidth / 2);
    }

    /**
     * 检测offset是否在合理的范围
     *
     * @param really 是否强制把offset设置到边界
     * @return 是否 越界  没有越界 false，
     */
    private boolean clampScrollOffset(boolean really) {
        // Bounds are half a day in the mode's pixels: screen spans of 24, 6, 3, 2, 1 and 0.5 h
        // give ±0.5, 2, 4, 6, 12 and 24 widths. E.g. width 1080 in mode 1: ±2160 px × 20,000 ms/px
        // = ±43,200,000 ms around noon. Unknown modes leave both bounds at 0, so any nonzero
        // offset counts as out of range.
        int min = 0, max = 0;
        switch (getRuleScaleMode()) {
            case 0:
                min = -viewWidth / 2;
                max = viewWidth / 2;
                break;
            case 1:
                min = -viewWidth * 2;
                max = viewWidth * 2;
                break;
            case 2:
                min = -viewWidth * 4;
                max = viewWidth * 4;
                break;
            case 3:
                min = -viewWidth * 6;
                max = viewWidth * 6;
                break;
            case 4:
                min = -viewWidth * 12;
                max = viewWidth * 12;
                break;
            case 5:
                min = -viewWidth * 24;
                max = viewWidth * 24;
                break;
            default:

                break;

        }
        // Only a forced call writes the bound back; the check in onScrolled leaves scrollOffsetX
        // unclamped.
        if (scrollOffsetX > max) {
            if (really) {
                this.scrollOffsetX = max;
            }
            return true;
        } else if (scrollOffsetX < min) {
            if (really) {
                this.scrollOffsetX = min;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exactly 24:00, i.e. 86,400,000 ms.
     */
    private long getEndTimeMillis() {
        return 86400 * 1000;
    }

    /**
     * One second after midnight; the idle handler treats any time at or below it as past the
     * start.
     */
    private long getStartTimeMillis() {
        return 1000;
    }

    /**
     * Its orientation is set in the RulerView constructor; horizontal scrolling follows canScroll,
     * which starts true.
     */
    private final class RulerLayoutManager extends LinearLayoutManager {
        private boolean canScroll = true;

        public RulerLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollHorizontally() {
            return canScroll;
        }
    }
}
