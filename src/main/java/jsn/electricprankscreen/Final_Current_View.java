/*
 * Draws a full-screen electric effect: while a finger is down, eight jagged bolts run from the
 * screen corners and from random edge points to the touch point, and four more can crawl along the
 * borders. The touch listener records the point, starts or stops vibration and a looping sound,
 * and asks for a redraw. A handler loop also redraws every 30 ms, so each frame rebuilds every
 * bolt with fresh random nodes. Each Lightning samples nodes along its straight segment and pushes
 * them sideways by a bounded random walk. It then strokes the result three times, with two glow
 * paints and a core paint. All bolts share the outer nodeCount and corners array, so one bolt's
 * refresh and draw must finish before the next bolt's begins, which onDraw's sequential loops
 * provide.
 */
package jsn.electricprankscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Final_Current_View extends View {
    private boolean LOG = true;
    private String TAG = getClass().getName().substring("com.suppergamesandroid.".length());
    private MainActivity context;
    /**
     * Two white core stroke paints: index 0 keeps the default hairline width and index 1 is set to
     * 3 px in initPaints. draw picks one at random for each bolt, so the core flickers in
     * thickness.
     */
    private Paint[] paint = new Paint[2];

    /**
     * Glow color name from preferences. It stays null until updateSettings runs, and updatePaints
     * calls equals on it, so updatePaints must not run before updateSettings.
     */
    public String color;
    public boolean vibration;
    /**
     * Stays false until updateSettings reads it, so border bolts are not drawn before settings are
     * applied.
     */
    public boolean bordersEffect;
    public boolean sound;
    private Paint redPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint glowPaint = new Paint();
    private Paint innerGlowPaint = new Paint();

    private int streamId;
    /**
     * All eight touch bolts end at this point. onDraw passes this same object to setEdges, so
     * changing its x and y in the listener moves every bolt without rebuilding them.
     */
    private Point touchPoint = new Point();
    private boolean touching;

    /**
     * Slots 0 to 3 hold the four screen corners and never move. Slots 4 to 7 start as separate
     * copies and are moved to random points on the left, top, right and bottom edges on every bolt
     * refresh, so the border bolts, which use 0 to 3, are never disturbed.
     */
    private Point[] corners = new Point[8];

    /**
     * Milliseconds between forced redraws, about 33 frames per second.
     */
    private final int SCREEN_REFRESH_TIME = 30;

    /**
     * Called from the activity's onPause, so a vibration started on ACTION_DOWN ends when the
     * screen is left.
     */
    public void stopVibrate(){
        vibrator.cancel();
    }

    /**
     * Shared by every Lightning. It sizes each bolt's node arrays when the bolt is created: 40 for
     * the first bolt, then 20, because each constructor resets it to 20. Each refresh also resets
     * it to 20 and then shrinks it to the number of distinct sampled coordinates, and the draw
     * loop that follows relies on that value.
     */
    private int nodeCount = 40;

    /**
     * Index i always runs from corners[i] to the touch point.
     */
    private Lightning[] lightnings = new Lightning[corners.length];
    /**
     * Bolts along the top, right, bottom and left edges, in that order, built in initLightnings.
     */
    private Lightning[] borderLightnings = new Lightning[4];
    private Vibrator vibrator;

    @Override
    public void onDraw(Canvas canvas) {
        // Every touch bolt is reattached to its corner and the shared touch point before drawing,
        // because draw regenerates its nodes from those two edges.
        if (touching) {
            for (int i = 0; i < corners.length; i++) {
                lightnings[i].setEdges(corners[i], touchPoint);
                lightnings[i].draw(canvas);
            }
        }
        // Border bolts are drawn whether or not a finger is down.
        if (bordersEffect){
            for (int i = 0; i < borderLightnings.length; i++)
                borderLightnings[i].draw(canvas);
        }
    }

    public Final_Current_View(Context mContext) {
        super(mContext);
        // Any Context other than MainActivity makes this cast throw. The view reads MainActivity's
        // soundPool, touchSound and statusBarHeight.
        context = (MainActivity) mContext;

        // Order matters. initLightnings wires the bolts to the Point objects made by initCorners,
        // and initCorners reads Config sizes and statusBarHeight, which the activity must set
        // first.
        initCorners();
        initPaints();
        initLightnings();


        // Vibrator pattern: wait 0 ms, buzz 10 ms, pause 100 ms. Repeat index 1 loops the buzz and
        // pause until cancel is called.
        final long[] pattern = {0,	10,	100};
        setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN, MOVE, UP and CANCEL are handled. Other actions still return true, so the
                // view keeps receiving the rest of the gesture.
                if (LOG) Log.e(TAG, "onTouch - " + event.getAction());
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // touching gates the touch bolts in onDraw. Coordinates are stored as
                        // whole pixels.
                        touching = true;
                        touchPoint.x = (int) event.getX();
                        touchPoint.y = (int) event.getY();
                        if (vibration){
                            vibrator.vibrate(pattern, 1);
                        }
                        if (sound){
                            // Loop count -1 repeats the sound until the stream is stopped on
                            // ACTION_UP or ACTION_CANCEL. The stream id is kept so that exact
                            // stream can be stopped.
                            streamId = context.soundPool.play(context.touchSound, 1, 1, 0, -1, 1);
                            if (LOG) Log.e(TAG, "play, streamId - " + streamId);
                        }
                        // Redraws at once instead of waiting for the next timer tick.
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchPoint.x = (int) event.getX();
                        touchPoint.y = (int) event.getY();
                        invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // CANCEL is handled like UP, so an interrupted gesture still hides the
                        // bolts and stops vibration and sound.
                        touching = false;
                        if (vibration){
                            vibrator.cancel();
                        }
                        if (sound){
                            if (LOG) Log.e(TAG, "stop, streamId - " + streamId);
                            context.soundPool.stop(streamId);
                        }
                        invalidate();
                        break;
                }
                return true;
            }
        });

        // The handler is created inside a UI-thread runnable so it binds to the main looper. It
        // then reposts itself every SCREEN_REFRESH_TIME ms to force continuous redraws, until the
        // view is detached from its window (replaced on the next resume, or the activity destroyed).
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run(){
                        invalidate();
                        if (getWindowToken() != null) h.postDelayed(this, SCREEN_REFRESH_TIME);
                    }
                }, SCREEN_REFRESH_TIME);
            }
        });

    }

    private void initCorners() {
        if (LOG) Log.e(TAG, "initCorners");
        for (int i = 0; i < 2; i++) {
            // Top-left sits at (-1, -1) and bottom-right one pixel past the width, so the two ends
            // of each side border differ in x by exactly 1. Because that gap is under 5, refresh
            // samples those bolts along y, and the constructor's equal-x warning is not logged.
            corners[i * 4 + 0] = new Point(-1, -1);
            corners[i * 4 + 1] = new Point(Config.screenWidth, 0);
            // The bottom corners sit at the screen height minus the status bar height, while
            // refreshCorners places the bottom random point at the full height.
            corners[i * 4 + 2] = new Point(Config.screenWidth + 1, Config.screenHeight - context.statusBarHeight);
            corners[i * 4 + 3] = new Point(0, Config.screenHeight - context.statusBarHeight);
        }
    }

    private void initPaints() {
        if (LOG) Log.e(TAG, "initPaints");
        for (int i = 0; i < 2; i++) {
            paint[i] = new Paint();
            paint[i].setColor(Color.WHITE);
            paint[i].setStyle(Paint.Style.STROKE);
        }
        paint[1].setStrokeWidth(3);
        // Fetched here because the touch listener and stopVibrate both use this field.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        redPaint.setColor(Color.RED);

        dotPaint.setStrokeWidth(10);
        dotPaint.setColor(Color.RED);

        // These starting colors match the blue default; updatePaints replaces them once settings
        // load.
        glowPaint.setColor(0x77a6e3ff);
        glowPaint.setStrokeWidth(30);
        glowPaint.setDither(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the joins between node segments with a 25 px radius, so the glow follows a
        // smoother line than the sharp core stroke, which has no path effect.
        glowPaint.setPathEffect(new CornerPathEffect(25));
        // The blur radius matches the stroke width, so the wide pass becomes a soft halo.
        // innerGlowPaint below repeats this with 10 for a tighter inner glow.
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));

        innerGlowPaint.setColor(0x77a6e3ff);
        innerGlowPaint.setStrokeWidth(10);
        innerGlowPaint.setDither(true);
        innerGlowPaint.setStyle(Paint.Style.STROKE);
        innerGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        innerGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        innerGlowPaint.setPathEffect(new CornerPathEffect(25));
        innerGlowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

    }

    /**
     * Reads the four settings from the app's private preferences file, using blue and true as
     * defaults when a key is absent, then recolors the paints.
     */
    public void updateSettings() {
        Log.e(TAG, "updateSettings");
        SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.preference_name), Context.MODE_PRIVATE);
        color = settings.getString(context.getString(R.string.preference_color), "blue");
        vibration = settings.getBoolean(context.getString(R.string.preference_vibration), true);
        bordersEffect = settings.getBoolean(context.getString(R.string.preference_borders_effect), true);
        sound = settings.getBoolean(context.getString(R.string.preference_sound), true);

        updatePaints();
    }

    /**
     * Core strokes stay white; only the translucent glow color changes. Any name other than red,
     * green, blue or orange keeps the blue glow.
     */
    public void updatePaints(){
        if (LOG) Log.e(TAG, "updatePaints");
        int mColor = Color.WHITE;
        int mGlowColor = 0x77a6e3ff;
        Log.e(TAG, "color - " + color);
        if (color.equals("red")) {
            mGlowColor = 0x77ff6f6f;
        }else if (color.equals("green")) {
            mGlowColor = 0x77acffa6;
        }else if (color.equals("blue")) {
            mGlowColor = 0x77a6e3ff;
        } else if (color.equals("orange")) {
            mGlowColor = 0x77ff9025;
        }

        paint[0].setColor(mColor);
        paint[1].setColor(mColor);
        glowPaint.setColor(mGlowColor);
        innerGlowPaint.setColor(mGlowColor);
    }

    private void initLightnings() {
        if (LOG) Log.e(TAG, "initLightnings");
        for (int i = 0; i < corners.length; i++) {
            // The end point (100, 100) is a placeholder: onDraw replaces it with the touch point
            // before every draw.
            lightnings[i] = new Lightning(corners[i], new Point(100, 100));
        }
        // Neighbouring border bolts share corner Points, joined end to end clockwise from
        // top-left.
        borderLightnings[0] = new Lightning(corners[0], corners[1]);
        borderLightnings[1] = new Lightning(corners[1], corners[2]);
        borderLightnings[2] = new Lightning(corners[2], corners[3]);
        borderLightnings[3] = new Lightning(corners[3], corners[0]);
        // With bendingSide false on the bottom and left bolts, all four border bolts bend toward
        // the screen interior. For example, the bottom bolt's ends share a y, so its alpha is
        // exactly PI/2, and with false the shift is subtracted from y, moving the bolt up.
        borderLightnings[2].bendingSide = false;
        borderLightnings[3].bendingSide = false;

        // The constructor has already run with isBorder false, so the border limits (100 in the
        // center, 20 near the ends) are applied here after construction.
        for (Lightning l : borderLightnings){
            l.isBorder = true;
            l.shiftMaxCenter = l.BORDER_SHIFT_MAX_CENTER;
            l.shiftMaxEdges = l.BORDER_SHIFT_MAX_EDGES;
        }
    }

    /**
     * A single jagged line between two points. Nodes are sampled along the straight line (nodes),
     * then pushed sideways by a random walk (shiftedNodes) that is drawn.
     */
    private class Lightning {
        /**
         * Sized from the outer nodeCount at creation. refresh never lets nodeCount exceed 20, so
         * these arrays always fit.
         */
        Point nodes[] = new Point[nodeCount];
        Point shiftedNodes[] = new Point[nodeCount];
        /**
         * Holds references to the end Points, so moving a referenced Point moves the bolt.
         */
        Point lightningEdges[] = new Point[2];
        Path path = new Path();

        final private int INITIAL_NODE_COUNT = 20;
        final private int INITIAL_SHIFT_MAX_EDGES = 20;
        final private int INITIAL_SHIFT_MAX_CENTER = 300;
        final private int BORDER_SHIFT_MAX_EDGES = 20;
        final private int BORDER_SHIFT_MAX_CENTER = 100;
        /**
         * Shifts are never negative, so a bolt bulges to one side of its straight line only;
         * bendingSide picks which side.
         */
        final private int SHIFT_MIN = 0;
        /**
         * tan(PI/4) is 1, so between neighbouring nodes the shift may change by at most the
         * distance between them.
         */
        final private double ANGLE = Math.PI / 4d;
        /**
         * With 0, sampled coordinates cover the whole span between the two ends.
         */
        final private double DIST_FROM_EDGES_COEF = 0d;

        /**
         * Upper limits for the sideways shift near the ends and across the middle half of the
         * bolt.
         */
        int shiftMaxEdges;
        int shiftMaxCenter;
        boolean bendingSide = true;
        boolean isBorder = false;

        private Lightning(Point p1, Point p2) {
            if (LOG) Log.e(TAG, "Lightning");

            if (p1.x == p2.x && LOG) Log.e(TAG, "Points should not has equal x");
            lightningEdges[0] = p1;
            lightningEdges[1] = p2;

            nodeCount = INITIAL_NODE_COUNT;

            if (isBorder) {
                shiftMaxCenter = BORDER_SHIFT_MAX_CENTER;
                shiftMaxEdges = BORDER_SHIFT_MAX_EDGES;
            } else {
                shiftMaxCenter = INITIAL_SHIFT_MAX_CENTER;
                shiftMaxEdges = INITIAL_SHIFT_MAX_EDGES;
            }
        }

        /**
         * Regenerates the nodes on every call, so a bolt looks different in each frame. The path
         * is stroked widest first (30 px blurred glow, then 10 px glow) and the core last, so the
         * core stays on top. rewind empties the path for the next call while keeping its storage.
         */
        public void draw(Canvas canvas) {
            refresh();
            path.moveTo(shiftedNodes[0].x, shiftedNodes[0].y);
            for (int i = 0; i < nodeCount; i++) {
                path.lineTo(shiftedNodes[i].x, shiftedNodes[i].y);
            }
            canvas.drawPath(path, glowPaint);
            canvas.drawPath(path, innerGlowPaint);
            canvas.drawPath(path, paint[(int) (Math.random() * paint.length)]);
            path.rewind();
        }

        public void setEdges(Point p1, Point p2) {
            lightningEdges[0] = p1;
            lightningEdges[1] = p2;
        }

        /**
         * Chooses the sampling axis. Ends less than 5 px apart in x are sampled along y, because
         * interpolating y from x divides by the x span. For example, ends (-1, -1) and (0, H)
         * differ by 1 in x and take the y branch.
         */
        private void refresh() {
            nodeCount = INITIAL_NODE_COUNT;
            // Corners 4 to 7 are shared with the other touch bolts, so every bolt's refresh
            // relocates those four edge points.
            refreshCorners();
            if (Math.abs(lightningEdges[0].x - lightningEdges[1].x) < 5) {
                ArrayList<Integer> yy = createRandomYs(lightningEdges[0], lightningEdges[1]);
                setNodesCoordinatesFromY(yy, lightningEdges[0], lightningEdges[1]);
                setShiftedNodesCoordinates(lightningEdges[0], lightningEdges[1]);
            } else {
                ArrayList<Integer> xx = createRandomXs(lightningEdges[0], lightningEdges[1]);
                setNodesCoordinatesFromX(xx, lightningEdges[0], lightningEdges[1]);
                setShiftedNodesCoordinates(lightningEdges[0], lightningEdges[1]);
            }
        }

        /**
         * The HashSet drops repeats but loses order, which is why both callers sort the result
         * afterwards.
         */
        private ArrayList<Integer> removeDuplicates(ArrayList<Integer> duplicateList) {
            ArrayList<Integer> correctedList = new ArrayList<Integer>();
            Set<Integer> uniqueValues = new HashSet<Integer>();
            uniqueValues.clear();
            uniqueValues.addAll(duplicateList);
            correctedList.addAll(uniqueValues);
            return correctedList;
        }


        /**
         * Takes the two end xs plus nodeCount - 2 random xs in [min, max), then dedupes, sorts and
         * sets nodeCount to what is left. For example, ends at x 10 and 13 allow only 10 to 13, so
         * at most 4 nodes remain. Nodes always run from the smaller x to the larger, whichever end
         * is e1.
         */
        private ArrayList<Integer> createRandomXs(Point e1, Point e2) {
            int dist = Math.abs(e1.x - e2.x);
            ArrayList<Integer> xx = new ArrayList<Integer>();
            xx.add(Math.min(e1.x, e2.x));
            for (int i = 1; i < nodeCount - 1; i++) {
                xx.add((int) (xx.get(0) + DIST_FROM_EDGES_COEF * dist + Math.random() * dist * (1 - 2 * DIST_FROM_EDGES_COEF)));
            }
            xx.add(Math.max(e1.x, e2.x));
            xx = removeDuplicates(xx);
            Collections.sort(xx);
            nodeCount = xx.size();

            return xx;

        }

        /**
         * Works like createRandomXs but along y. When both ends share a y, every value is equal
         * and a single node remains.
         */
        private ArrayList<Integer> createRandomYs(Point e1, Point e2) {
            int dist = Math.abs(e1.y - e2.y);
            ArrayList<Integer> yy = new ArrayList<Integer>();
            yy.add(Math.min(e1.y, e2.y));
            for (int i = 1; i < nodeCount - 1; i++) {
                yy.add((int) (yy.get(0) + DIST_FROM_EDGES_COEF * dist + Math.random() * dist * (1 - 2 * DIST_FROM_EDGES_COEF)));
            }
            yy.add(Math.max(e1.y, e2.y));
            yy = removeDuplicates(yy);
            Collections.sort(yy);
            nodeCount = yy.size();

            return yy;
        }

        /**
         * Places each node on the straight line by integer interpolation. For example, ends (0, 0)
         * and (10, 20) give y = 5 * 20 / 10 = 10 at x 5. Only called when the x span is at least
         * 5, so the divisor is never zero.
         */
        private void setNodesCoordinatesFromX(ArrayList<Integer> xx, Point e1, Point e2) {
            for (int i = 0; i < nodeCount; i++) {
                nodes[i] = new Point();
                nodes[i].x = xx.get(i);
                nodes[i].y = (nodes[i].x - e1.x) * (e2.y - e1.y) / (e2.x - e1.x) + e1.y;
            }
        }

        private void setNodesCoordinatesFromY(ArrayList<Integer> yy, Point e1, Point e2) {
            for (int i = 0; i < nodeCount; i++) {
                nodes[i] = new Point();
                nodes[i].y = yy.get(i);
                // Inverse interpolation. If both endpoints share a y, the only node takes e1's x.
                nodes[i].x = e2.y == e1.y ? e1.x : (nodes[i].y - e1.y) * (e2.x - e1.x) / (e2.y - e1.y) + e1.x;
                Log.e(TAG, "nodes - [" + nodes[i].x + ", " + nodes[i].y + "]");
            }
        }

        /**
         * alpha is the direction perpendicular to the segment. For a horizontal segment atan gives
         * 0 and alpha is exactly PI/2, so the shift goes into y. For equal xs the division gives
         * an infinity, alpha becomes PI or 0, and the shift goes into x without bendingSide. Any
         * other alpha splits the shift with cos and sin.
         */
        private void setShiftedNodesCoordinates(Point e1, Point e2) {
            double alpha = Math.atan((e2.y - e1.y) / (double) (e2.x - e1.x)) + Math.PI / 2d;
            double shiftCurrent = 0, shiftPrevious = 0;
            for (int i = 0; i < nodeCount; i++) {

                // Both end nodes get no shift, so the bolt stays pinned to its two end points.
                if (i == 0) {
                    shiftCurrent = 0;
                } else if (i == nodeCount - 1) {
                    shiftCurrent = 0;
                } else if (i > nodeCount / 4 && i < nodeCount * 3 / 4) {
                    shiftCurrent = shiftCurrent(shiftPrevious, dist(nodes[i], nodes[i - 1]), true);
                } else
                {
                    shiftCurrent = shiftCurrent(shiftPrevious, dist(nodes[i], nodes[i - 1]), false);
                }
                shiftedNodes[i] = new Point();
                if (alpha == Math.PI / 2) {
                    shiftedNodes[i].x = nodes[i].x;
                    shiftedNodes[i].y = (int) (nodes[i].y + (bendingSide ? 1 : -1) * shiftCurrent);
                } else if (alpha % Math.PI == 0) {
                    shiftedNodes[i].x = (int) (nodes[i].x + shiftCurrent);
                    shiftedNodes[i].y = nodes[i].y;
                } else {
                    shiftedNodes[i].x = nodes[i].x + (bendingSide ? 1 : -1) * (int) (shiftCurrent * Math.cos(alpha));
                    shiftedNodes[i].y = nodes[i].y + (bendingSide ? 1 : -1) * (int) (shiftCurrent * Math.sin(alpha));
                }
                shiftPrevious = shiftCurrent;

            }
        }

        /**
         * Picks a uniform random shift within one step of the previous shift, clamped to SHIFT_MIN
         * and the limit. For example, a previous shift of 10 and a node distance of 15 give a
         * range of 0 to 25 in the center, but 0 to 20 near the ends.
         */
        private double shiftCurrent(double shiftPrev, double nodeDistance, boolean isCenter) {
            Log.e(TAG, "shiftCurrent - " + shiftPrev + ", " + nodeDistance);
            double bottomEdge, topEdge;
            if (isCenter) {
                bottomEdge = Math.max(shiftPrev - Math.tan(ANGLE) * nodeDistance, SHIFT_MIN);
                topEdge = Math.min(shiftPrev + Math.tan(ANGLE) * nodeDistance, shiftMaxCenter);
            } else {
                bottomEdge = Math.max(shiftPrev - Math.tan(ANGLE) * nodeDistance, SHIFT_MIN);
                topEdge = Math.min(shiftPrev + Math.tan(ANGLE) * nodeDistance, shiftMaxEdges);
            }
            Log.e(TAG, "edges - " + bottomEdge + ", " + topEdge);
            return Math.random() * (topEdge - bottomEdge) + bottomEdge;
        }

        private double dist(Point p1, Point p2) {
            return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
        }

        private int randomSign() {
            return Math.random() > 0.5 ? -1 : 1;
        }

        /**
         * Puts corner 4 on the left edge, 5 on the top, 6 on the right and 7 on the bottom, each
         * at a random spot along that edge.
         */
        private void refreshCorners() {
            corners[4].x = 0;
            corners[4].y = randomYPosition();
            corners[5].x = randomXPosition();
            corners[5].y = 0;
            corners[6].x = Config.screenWidth;
            corners[6].y = randomYPosition();
            corners[7].x = randomXPosition();
            corners[7].y = Config.screenHeight;
        }

        /**
         * Redraws until the value differs from the touch point's x, so an edge point never shares
         * that coordinate with the touch point. The result lies in 0 to screenWidth - 1.
         */
        private int randomXPosition(){
            int result;
            do{
                result = (int) (Math.random() * Config.screenWidth);
            } while (touchPoint.x == result);

            return result;
        }

        /**
         * Same as randomXPosition, but against the touch point's y and the screen height.
         */
        private int randomYPosition(){
            int result;
            do{
                result = (int) (Math.random() * Config.screenHeight);
            } while (touchPoint.y == result);

            return result;
        }

    }

}
