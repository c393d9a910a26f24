/*
 * Draws up to four rectangular frames over the view's content, each in its own colour, with a dot
 * at each centre except the magenta one. The public setters, redraw and the constructors pass an
 * argument array and two ints to the static dispatch, which picks a private handler from their
 * sum. The handlers store a Rect or build Paint objects and update the static stateA/stateB pair.
 * Setting a rectangle does not repaint: callers set rectangles, then call redraw, which
 * invalidates the view so onDraw paints each non-null one.
 */
package com.jallelor.sdk.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

// Рисует цветные рамки поверх содержимого и отмечает их центры
public class OverlayView extends View {
    // Счётчики, которые меняют обфусцированные ветви
    private static int stateA = 1;
    /**
     * Static, so the pair is shared by every OverlayView instance; each update adds a constant to
     * one counter and stores the result mod 128.
     */
    private static int stateB = 0;
    /**
     * The four rectangles start null and onDraw skips any still null, so a frame appears only
     * after its setter has run.
     */
    private Rect redRect;
    private Rect greenRect;
    private Rect magentaRect;
    private Rect overlayRect;
    /**
     * Each paint comes from createPaints with an 8px stroke and an opaque colour; bluePaint
     * outlines overlayRect and redFramePaint outlines redRect.
     */
    private Paint bluePaint;
    private Paint greenPaint;
    private Paint redFramePaint;
    private Paint magentaPaint;

    // Задаёт прямоугольник, обводимый синей кистью
    private static Object setOverlayRectState(Object[] args) {
        // args[0] must be an OverlayView and args[1] a Rect, or the cast fails; a null Rect
        // removes the blue frame at the next repaint.
        OverlayView view = (OverlayView) args[0];
        Rect rect = (Rect) args[1];
        int state = stateB;
        int xor = state & ~9 | ~state & 9;
        int carry = (state & 9) << 1;
        // ((xor | carry) << 1) - (carry ^ xor) equals xor + carry, which is stateB + 9; from the
        // initial stateB of 0 that gives 9.
        int sum = ((xor | carry) << 1) - (carry ^ xor);
        int next = sum % 128;
        stateA = next;
        if (sum % 2 == 0) {
            view.overlayRect = rect;
            int unused = 98 / 0;
        } else {
            view.overlayRect = rect;
        }
        int shared = next & 0x73;
        int rest = ~shared & (next | 0x73);
        int doubled = -(-(shared << 1));
        int total = (rest ^ doubled) + ((doubled & rest) << 1);
        stateB = total % 128;
        if (total % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Задаёт прямоугольник, обводимый красной кистью
    private static Object setRedRectState(Object[] args) {
        OverlayView view = (OverlayView) args[0];
        Rect rect = (Rect) args[1];
        int state = stateB;
        // ((state | 8) << 1) - (state ^ 8) - 1 reduces to state + 7, so a stateB of 0 stores 7
        // into stateA.
        int sum = ((state | 8) << 1) - (state ^ 8) - 1;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            view.redRect = rect;
            throw null;
        }
        view.redRect = rect;
        return null;
    }

    // Создаёт кисть для обводки толщиной 8
    private static Object createStrokePaint(Object[] args) {
        // Sets only the 8px width and STROKE style; the colour stays at Paint's default until
        // createPaints sets one.
        Paint paint = new Paint();
        paint.setStrokeWidth(8.0f);
        paint.setStyle(Paint.Style.STROKE);
        Object result = paint;
        int state = stateA;
        int shared = state & 0x53;
        int merged = state ^ 0x53 | shared;
        int sum = (shared ^ merged) + ((merged & shared) << 1);
        stateB = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Создаёт кисти четырёх цветов
    private static Object createPaints(Object[] args) {
        // Replaces all four paints on the view; calling it again, as initPaints does, drops any
        // settings applied to the old Paint objects.
        OverlayView view = (OverlayView) args[0];
        stateB = (stateA + 75) % 128;
        // -516065305 + 516065308 = 3 selects createStrokePaint; the currentTimeMillis seed does
        // not change the choice.
        view.greenPaint = (Paint) dispatch(new Object[0], -516065305, 516065308, (int) System.currentTimeMillis());
        // ARGB values with alpha 0xFF, so every frame colour is fully opaque.
        view.greenPaint.setColor(0xFF00FF00);

        view.redFramePaint = (Paint) dispatch(new Object[0], -516065305, 516065308, (int) System.currentTimeMillis());
        view.redFramePaint.setColor(0xFFFF0000);

        view.magentaPaint = (Paint) dispatch(new Object[0], -516065305, 516065308, (int) System.currentTimeMillis());
        view.magentaPaint.setColor(0xFFFF00FF);

        view.bluePaint = (Paint) dispatch(new Object[0], -516065305, 516065308, (int) System.currentTimeMillis());
        view.bluePaint.setColor(0xFF0000FF);

        int state = stateA;
        int sum = (state & ~0x47 | ~state & 0x47) + ((state & 0x47) << 1);
        stateB = sum % 128;
        if (sum % 2 != 0) {
            int unused = 47 / 0;
        }
        return null;
    }

    // Задаёт прямоугольник, обводимый зелёной кистью
    private static Object setGreenRectState(Object[] args) {
        OverlayView view = (OverlayView) args[0];
        Rect rect = (Rect) args[1];
        int state = stateB;
        // (state ^ 0x32) + ((state & 0x32) << 1) is state + 0x32, so the step stores stateB + 49
        // into stateA.
        int sum = (state ^ 0x32) + ((state & 0x32) << 1) - 1;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            view.greenRect = rect;
            throw null;
        }
        view.greenRect = rect;
        return null;
    }

    // Создаёт кисть для обводки через dispatch
    private static Paint createPaint() {
        // Routes through dispatch case 3, giving a new 8px stroke Paint with the default colour.
        return (Paint) dispatch(new Object[0], -516065305, 516065308, (int) System.currentTimeMillis());
    }

    // Выбор действия зависит только от суммы configId и id, seed на него не влияет
    public static Object dispatch(Object[] args, int configId, int id, int seed) {
        int code = configId | id;
        int invertedConfig = ~configId;
        int partial = invertedConfig | ~seed;
        int remainder = ~(seed | code);
        // Sums used by the callers: setOverlayRect 0, redraw 1, setRedRect 2, createPaint 3,
        // constructors 4, setMagentaRect 5, setGreenRect 6; 0 and any value outside 1..6 fall to
        // default.
        switch (configId * 503 + id * 503 + code * -502
                + (~(~id | invertedConfig) | ~partial | remainder) * -502
                + (~(partial | id) | remainder) * 502) {
            case 1: {
                // Only invalidates, so onDraw runs on a later frame; View.invalidate must be
                // called on the UI thread, which binds redraw to it too.
                View view = (OverlayView) args[0];
                int state = stateB;
                int xor = state ^ 0x7d;
                int carry = -(-((state & 0x7d) << 1));
                stateA = (((xor | carry) << 1) - (carry ^ xor)) % 128;
                view.invalidate();
                stateB = (stateA + 119) % 128;
                return null;
            }
            case 2:
                return setRedRectState(args);
            case 3:
                return createStrokePaint(args);
            case 4:
                return createPaints(args);
            case 5: {
                // Stores the magenta rectangle inline rather than through a helper; like the other
                // setters it does not invalidate.
                OverlayView view2 = (OverlayView) args[0];
                Rect rect = (Rect) args[1];
                int state = stateA;
                int next = ((state & 0x39) + (state | 0x39)) % 128;
                stateB = next;
                view2.magentaRect = rect;
                int shared = next & 0x7b;
                stateA = (shared + (next ^ 0x7b | shared)) % 128;
                return null;
            }
            case 6:
                return setGreenRectState(args);
            default:
                return setOverlayRectState(args);
        }
    }

    /**
     * All three constructors reach case 4, since 1014607382 + -1014607378 = 4, so the paints exist
     * before the first onDraw.
     */
    public OverlayView(Context context) {
        super(context);
        dispatch(new Object[]{this}, 1014607382, -1014607378, System.identityHashCode(this));
    }

    private void initPaints() {
        dispatch(new Object[]{this}, 1014607382, -1014607378, System.identityHashCode(this));
    }

    /**
     * Sum 0 reaches the default handler; follow with redraw for the change to show.
     */
    public final void setOverlayRect(Rect rect) {
        dispatch(new Object[]{this, rect}, -1124167639, 1124167639, System.identityHashCode(this));
    }

    public final void setGreenRect(Rect rect) {
        dispatch(new Object[]{this, rect}, -720469116, 720469122, System.identityHashCode(this));
    }

    public final void setRedRect(Rect rect) {
        dispatch(new Object[]{this, rect}, -439799861, 439799863, System.identityHashCode(this));
    }

    public final void setMagentaRect(Rect rect) {
        dispatch(new Object[]{this, rect}, 2144169393, -2144169388, System.identityHashCode(this));
    }

    @Override
    public void draw(Canvas canvas) {
        int state = stateB;
        int shared = state & 0x39;
        int sum = ((state ^ 0x39 | shared) << 1) - ~-((state | 0x39) & ~shared) - 1;
        stateA = sum % 128;
        if (sum % 2 == 0) {
            super.draw(canvas);
            throw null;
        }
        // super.draw paints the background and then calls onDraw, which adds the frames.
        super.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paints green, red, blue, then magenta, so later frames cover earlier ones where they
        // overlap.
        int state = stateB;
        int doubled = (state | 0x27) << 1;
        int negated = -(state ^ 0x27);
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        Rect greenRect = this.greenRect;
        if (greenRect != null) {
            state += 25;
            stateA = state % 128;
            canvas.drawRect(greenRect, greenPaint);
            // With a STROKE paint 8px wide, a radius-4 circle is filled in by its own stroke and
            // reads as a solid dot at the centre.
            canvas.drawCircle(this.greenRect.exactCenterX(), this.greenRect.exactCenterY(), 4.0f, greenPaint);
            stateB = (stateA + 121) % 128;
        }
        Rect redRect = this.redRect;
        if (redRect != null) {
            stateB = (stateA + 101) % 128;
            canvas.drawRect(redRect, redFramePaint);
            canvas.drawCircle(this.redRect.exactCenterX(), this.redRect.exactCenterY(), 4.0f, redFramePaint);
            int current = stateA;
            int shared = current & 0x5f;
            stateB = (shared + (current ^ 0x5f | shared)) % 128;
        }
        Rect rect = overlayRect;
        if (rect != null) {
            int current = stateB;
            int next = ((current | 0xb) << 1) - (current ^ 0xb);
            stateA = next % 128;
            if (next % 2 == 0) {
                canvas.drawRect(rect, bluePaint);
                canvas.drawCircle(overlayRect.exactCenterX(), overlayRect.exactCenterY(), 4.0f, bluePaint);
                int unused = 43 / 0;
            } else {
                canvas.drawRect(rect, bluePaint);
                canvas.drawCircle(overlayRect.exactCenterX(), overlayRect.exactCenterY(), 4.0f, bluePaint);
            }
            int latest = stateB;
            stateA = ((latest & 0x3a) + (latest | 0x3a) - 1) % 128;
        }
        Rect magentaRect = this.magentaRect;
        // The magenta frame gets no centre dot, unlike the other three.
        if (magentaRect != null) {
            int current = stateA;
            int shared = current & 0x1f;
            stateB = (shared - ~(current ^ 0x1f | shared) - 1) % 128;
            canvas.drawRect(magentaRect, magentaPaint);
            stateB = (stateA + 61) % 128;
        }
        int last = stateA;
        int twice = (last ^ 0x65 | last & 0x65) << 1;
        int minus = -(~last & 0x65 | last & ~0x65);
        int total = ((twice | minus) << 1) - (minus ^ twice);
        stateB = total % 128;
        if (total % 2 != 0) {
            int unused = 78 / 0;
        }
    }

    /**
     * Sum 1 reaches case 1, which invalidates the view so the rectangles set so far are painted.
     */
    public final void redraw() {
        dispatch(new Object[]{this}, 550341544, -550341543, System.identityHashCode(this));
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dispatch(new Object[]{this}, 1014607382, -1014607378, System.identityHashCode(this));
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dispatch(new Object[]{this}, 1014607382, -1014607378, System.identityHashCode(this));
    }
}
