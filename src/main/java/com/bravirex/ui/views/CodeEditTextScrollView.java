package com.bravirex.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bravirex.ui.views.editor.OEditor;

// Scrolls an editor view both ways and draws over it the blinking caret and the handles that drag
// the caret and the ends of the selection.
public class CodeEditTextScrollView extends FrameLayout {

    // A handle drawn below a text position; dragging it reports the position under it.
    abstract class DragHandle {

        private final Drawable startDrawable;
        private final Drawable endDrawable;
        private final float startHotspotX;
        private final float endHotspotX;
        private final float hotspotY;
        private final float touchPadding;
        private final long hideDelay;
        private final Rect bounds = new Rect();
        private long shownAt;
        private float grabOffsetX;
        private float grabOffsetY;

        // The hotspots are the fractions of the start and end drawables that sit on the text position;
        // touchPadding widens the area that takes the finger. The handle hides hideDelay ms after it
        // was last shown (0: never).
        DragHandle(Drawable startDrawable, Drawable endDrawable, float startHotspotX, float endHotspotX, float hotspotY, float touchPadding, long hideDelay) {
            this.startDrawable = startDrawable;
            this.endDrawable = endDrawable;
            this.startHotspotX = startHotspotX;
            this.endHotspotX = endHotspotX;
            this.hotspotY = hotspotY;
            this.touchPadding = touchPadding;
            this.hideDelay = hideDelay;
        }

        protected abstract void onClick();

        protected abstract int getColumn();

        protected abstract int getLine();

        protected abstract void onDraggedTo(int line, int column);

        void show() {
            shownAt = SystemClock.uptimeMillis();
            if (hideDelay > 0) {
                postInvalidateDelayed(hideDelay);
            }
        }

        boolean isShown() {
            return shownAt > 0 && (hideDelay == 0 || SystemClock.uptimeMillis() - shownAt < hideDelay);
        }

        // Puts the drawable below its text position; the end drawable when the handle's end comes last.
        private Drawable place() {
            boolean atEnd = this == anchorHandle ? !editorView.isAnchorFirst() : this == pointHandle && editorView.isAnchorFirst();
            Drawable drawable = atEnd ? endDrawable : startDrawable;
            int x = editorView.getLeft() + (int) editorView.getColumnX(getColumn(), getLine());
            int y = editorView.getTop() + editorView.getLineTop(getLine() + 1);
            int left = x - (int) (drawable.getIntrinsicWidth() * (atEnd ? endHotspotX : startHotspotX));
            int top = y - (int) (drawable.getIntrinsicHeight() * hotspotY);
            bounds.set(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
            drawable.setBounds(bounds);
            return drawable;
        }

        void draw(Canvas canvas) {
            place().draw(canvas);
        }

        // x and y in content coordinates.
        boolean contains(float x, float y) {
            place();
            return isShown() && x >= bounds.left - touchPadding && x <= bounds.right + touchPadding
                && y >= bounds.top - touchPadding && y <= bounds.bottom + touchPadding;
        }

        void hide() {
            shownAt = 0;
        }

        // The finger keeps its offset from the text position it took the handle at.
        void grab(float x, float y) {
            grabOffsetX = x - editorView.getLeft() - editorView.getColumnX(getColumn(), getLine());
            grabOffsetY = y - editorView.getTop() - editorView.getLineTop(getLine()) - editorView.getLineHeight() / 2f;
        }

        void dragTo(float x, float y) {
            int line = editorView.getLineAtY(y - grabOffsetY - editorView.getTop());
            onDraggedTo(line, editorView.getColumnAtX(x - grabOffsetX - editorView.getLeft(), line));
            show();
        }
    }

    // The caret, blinking while the editor has the focus and nothing is selected.
    class AnimatedOverlay {

        boolean stopped;
        private final Paint paint = new Paint();
        private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        private boolean shown = true;

        AnimatedOverlay() {
            paint.setColor(0xFF000000);
            animator.setDuration(1000);
            animator.addUpdateListener(animation -> {
                if (shown != (Float) animation.getAnimatedValue() < 0.5f) {
                    shown = !shown;
                    invalidate();
                }
            });
            animator.addListener(new AnimatorRestartListener(this, CodeEditTextScrollView.this));
        }

        boolean isVisible() {
            return editorView.hasFocus() && !editorView.hasSelection();
        }

        void draw(Canvas canvas) {
            if (!isVisible()) {
                return;
            }
            if (!stopped && !animator.isStarted()) {
                animator.start();
            }
            if (shown) {
                int x = editorView.getLeft() + (int) editorView.getColumnX(editorView.getCaretColumn(), editorView.getCaretLine());
                int top = editorView.getTop() + editorView.getLineTop(editorView.getCaretLine());
                float width = 2 * getResources().getDisplayMetrics().density;
                canvas.drawRect(x - width / 2, top, x + width / 2, top + editorView.getLineHeight(), paint);
            }
        }
    }

    private final OEditor editorView;
    private final AnimatedOverlay caretOverlay = new AnimatedOverlay();
    private final DragHandle caretHandle;
    private final DragHandle anchorHandle;
    private final DragHandle pointHandle;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private DragHandle draggedHandle;
    private boolean scrolling;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public CodeEditTextScrollView(Context context, OEditor editorView) {
        super(context);
        this.editorView = editorView;
        addView(editorView);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray handles = context.obtainStyledAttributes(new int[] {
            android.R.attr.textSelectHandle, android.R.attr.textSelectHandleLeft, android.R.attr.textSelectHandleRight});
        float padding = 8 * getResources().getDisplayMetrics().density;
        caretHandle = new CaretDragHandle(this, handles.getDrawable(0), handles.getDrawable(0), 0.5f, 0.5f, 0, padding, 4000);
        anchorHandle = new SelectionAnchorDragHandle(this, handles.getDrawable(1), handles.getDrawable(2), 0.75f, 0.25f, 0, padding, 0);
        pointHandle = new SelectionPointDragHandle(this, handles.getDrawable(1), handles.getDrawable(2), 0.75f, 0.25f, 0, padding, 0);
        handles.recycle();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int line = editorView.getLineAtY(e.getY() + getScrollY() - editorView.getTop());
                editorView.requestFocus();
                editorView.setInternalState(OEditor.InternalState.NONE);
                editorView.moveCaretTo(editorView.getColumnAtX(e.getX() + getScrollX() - editorView.getLeft(), line), line);
                caretHandle.show();
                return true;
            }

            // Selects the word under the finger.
            @Override
            public void onLongPress(MotionEvent e) {
                if (scrolling || draggedHandle != null) {
                    return;
                }
                int line = editorView.getLineAtY(e.getY() + getScrollY() - editorView.getTop());
                int start = editorView.getColumnAtX(e.getX() + getScrollX() - editorView.getLeft(), line);
                int end = start;
                while (start > 0 && Character.isJavaIdentifierPart(editorView.getEditorModel().charAtColumnLine(start - 1, line))) {
                    start--;
                }
                while (end < editorView.getEditorModel().getColumnCount(line) && Character.isJavaIdentifierPart(editorView.getEditorModel().charAtColumnLine(end, line))) {
                    end++;
                }
                editorView.requestFocus();
                editorView.setSelection(line, start, line, end);
                anchorHandle.show();
                pointHandle.show();
            }
        });
    }

    OEditor getOEditorView() {
        return editorView;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
        child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollToClamped(getScrollX(), getScrollY());
    }

    private void scrollToClamped(int x, int y) {
        scrollTo(Math.max(0, Math.min(x, editorView.getWidth() - getWidth())), Math.max(0, Math.min(y, editorView.getHeight() - getHeight())));
    }

    // Scrolls as little as shows the rectangle of the editor (the caret).
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        int left = child.getLeft() + rectangle.left;
        int top = child.getTop() + rectangle.top;
        int x = getScrollX();
        int y = getScrollY();
        if (left < x) {
            x = left;
        } else if (left + rectangle.width() > x + getWidth()) {
            x = left + rectangle.width() - getWidth();
        }
        if (top < y) {
            y = top;
        } else if (top + rectangle.height() > y + getHeight()) {
            y = top + rectangle.height() - getHeight();
        }
        boolean scrolled = x != getScrollX() || y != getScrollY();
        scrollToClamped(x, y);
        return scrolled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        caretOverlay.draw(canvas);
        if (editorView.hasSelection()) {
            if (anchorHandle.isShown()) {
                anchorHandle.draw(canvas);
                pointHandle.draw(canvas);
            }
        } else if (caretHandle.isShown()) {
            caretHandle.draw(canvas);
        }
    }

    // The caret stops blinking while the window is hidden.
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        caretOverlay.stopped = visibility != VISIBLE;
    }

    // Keys hide the handles.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        caretHandle.hide();
        anchorHandle.hide();
        pointHandle.hide();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() + getScrollX();
        float y = event.getY() + getScrollY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                scrolling = false;
                draggedHandle = null;
                for (DragHandle handle : editorView.hasSelection() ? new DragHandle[] {anchorHandle, pointHandle} : new DragHandle[] {caretHandle}) {
                    if (handle.contains(x, y)) {
                        draggedHandle = handle;
                        handle.grab(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggedHandle != null) {
                    draggedHandle.dragTo(x, y);
                    return true;
                }
                if (!scrolling && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    gestureDetector.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (scrolling) {
                    scrollToClamped(getScrollX() + (int) (lastX - event.getX()), getScrollY() + (int) (lastY - event.getY()));
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (draggedHandle != null) {
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                        draggedHandle.onClick();
                    }
                    draggedHandle = null;
                    return true;
                }
                break;
        }
        if (draggedHandle == null && !scrolling) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
