/*
 * Builds an android Path outline from a ShapeAppearanceModel inside the given bounds. A first pass
 * builds each corner's ShapePath and places it at its bound corner with a translate-and-rotate
 * matrix, which also fixes where the following edge begins. A second pass joins the corners
 * clockwise from top-right with straight edges. Edges whose shape overlaps a neighbouring corner
 * go into a separate path, which is unioned into the result after closing. With a callback, shadow
 * snapshots for each corner and edge are stored in its ShadowCallbackData. All buffers are reused
 * fields, so calls on one instance must not overlap.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.callback.ShapeAppearanceCallback;

public final class ShapePathBuilder {
    /**
     * Subtracted from each edge length so the edge stops just short of the next corner's start;
     * the result is clamped at 0.
     */
    private static final float LINE_ENDPOINT_OFFSET = 0.001f;
    /**
     * Indices 0 to 3 stand for top-right, bottom-right, bottom-left and top-left, the clockwise
     * order buildPath uses for the corners and the edges that follow them.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    /**
     * The bounds rectangle, subtracted from edge paths that overlap a corner.
     */
    public final Path clipPath;
    public final ShapePath edgeShape = new ShapePath();
    public final float[] scratchPoints = new float[2];
    public final float[] scratchPoints2 = new float[2];
    public final Path cornerScratchPath = new Path();
    public final Path edgeScratchPath = new Path();
    public final boolean shadowEnabled = true;

    public ShapePathBuilder() {
        this.clipPath = new Path();

        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    public final void buildPath(final ShapeAppearanceModel appearance, final float scale, final RectF bounds, final ShapeAppearanceCallback callback, Path pathOut) {
        // Rewinding clears the output and the reused paths from any earlier call, so pathOut's
        // previous contents are lost.
        pathOut.rewind();
        this.edgePath.rewind();
        this.clipPath.rewind();

        final Path clipPathRef = this.clipPath;
        clipPathRef.addRect(bounds, Path.Direction.CW);

        for (int i = 0; i < 4; i++) {
            final CornerSize edgeSize;
            switch (i) {
                case 1:
                    edgeSize = appearance.bottomRightCornerSize;
                    break;
                case 2:
                    edgeSize = appearance.bottomLeftCornerSize;
                    break;
                case 3:
                    edgeSize = appearance.topLeftCornerSize;
                    break;
                default:
                    edgeSize = appearance.topRightCornerSize;
                    break;
            }

            final com.bumptech.glide.c_2 treatment;
            switch (i) {
                case 1:
                    treatment = appearance.bottomRightCorner;
                    break;
                case 2:
                    treatment = appearance.bottomLeftCorner;
                    break;
                case 3:
                    treatment = appearance.topLeftCorner;
                    break;
                default:
                    treatment = appearance.topRightCorner;
                    break;
            }

            // The size is resolved against the full bounds before this corner's reused ShapePath
            // is built.
            final float cornerSize = edgeSize.getCornerSize(bounds);

            final ShapePath shapePath = this.cornerPaths[i];
            treatment.l(scale, cornerSize, shapePath);

            int next = (i + 1) % 4;
            // The rotation grows by 90 degrees per corner: top-right 90, bottom-right 180,
            // bottom-left 270, top-left 360, which equals 0.
            final float angle = (float) (90 * next);

            this.cornerTransforms[i].reset();

            final PointF tempPoint = this.tempPoint;
            switch (i) {
                case 1:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    tempPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    tempPoint.set(bounds.right, bounds.top);
                    break;
            }

            final Matrix cornerTransform = this.cornerTransforms[i];
            // Translate then preRotate means points are rotated first and then moved onto the
            // bound corner, so each corner path is drawn in its own local orientation.
            cornerTransform.setTranslate(tempPoint.x, tempPoint.y);
            cornerTransform.preRotate(angle);

            final ShapePath shapePath1 = this.cornerPaths[i];
            // The edge transform starts at the mapped end of this corner with the same rotation,
            // so an edge drawn along local x leaves from where the corner ends.
            this.scratchPoints[0] = shapePath1.endX;
            this.scratchPoints[1] = shapePath1.endY;

            final Matrix cornerTransform1 = this.cornerTransforms[i];
            cornerTransform1.mapPoints(this.scratchPoints);

            final Matrix edgeTransform = this.edgeTransforms[i];
            edgeTransform.reset();
            edgeTransform.setTranslate(this.scratchPoints[0], this.scratchPoints[1]);
            edgeTransform.preRotate(angle);
        }

        // The second loop needs every corner transform from the first, because each edge length
        // depends on the next corner's start point.
        for (int m = 0; m < 4; m++) {
            final ShapePath shapePath = this.cornerPaths[m];
            this.scratchPoints[0] = shapePath.startX;
            this.scratchPoints[1] = shapePath.startY;

            final Matrix cornerTransform = this.cornerTransforms[m];
            cornerTransform.mapPoints(this.scratchPoints);

            final Path edgePath;
            // Only the first corner starts a new contour; each later one is joined by a straight
            // line from the previous edge's end.
            if (m == 0) {
                edgePath = pathOut;
                edgePath.moveTo(this.scratchPoints[0], this.scratchPoints[1]);
            } else {
                edgePath = pathOut;
                edgePath.lineTo(this.scratchPoints[0], this.scratchPoints[1]);
            }

            this.cornerPaths[m].applyToPath(this.cornerTransforms[m], edgePath);
            // Shadow slots 0 to 3 are corners and 4 to 7 are edges. The matrix and the operation
            // list are copied, so the next reuse of the shared ShapePath and matrix leaves the
            // stored ones unchanged.
            if (callback != null) {
                final ShapePath shapePath1 = this.cornerPaths[m];
                final Matrix product = this.cornerTransforms[m];
                final ShadowCallbackData callbackData = (ShadowCallbackData) callback.target;
                callbackData.shadowSet.set(m, false);
                shapePath1.addShadowArc(shapePath1.shadowAngle);
                final Matrix transform = new Matrix(product);
                final ArrayList operations = new ArrayList<>(shapePath1.shadowOperations);
                final ShapePathSnapshot snapshot = new ShapePathSnapshot(operations, transform);
                callbackData.cornerShadows[m] = snapshot;
            }

            // Wraps to corner 0 after corner 3, so the last edge closes onto the first corner.
            int i6 = (m + 1) % 4;
            final ShapePath shapePath2 = this.cornerPaths[m];
            this.scratchPoints[0] = shapePath2.endX;
            this.scratchPoints[1] = shapePath2.endY;

            final Matrix cornerTransform3 = this.cornerTransforms[m];
            cornerTransform3.mapPoints(this.scratchPoints);

            final ShapePath shapePath3 = this.cornerPaths[i6];
            this.scratchPoints2[0] = shapePath3.startX;
            this.scratchPoints2[1] = shapePath3.startY;

            final Matrix cornerTransform4 = this.cornerTransforms[i6];
            cornerTransform4.mapPoints(this.scratchPoints2);

            // Example: a corner end at (100, 10) and the next start at (100, 90) give 80 - 0.001 =
            // 79.999.
            final float distance = Math.max((float) Math.hypot(this.scratchPoints[0] - this.scratchPoints2[0], this.scratchPoints[1] - this.scratchPoints2[1]) - LINE_ENDPOINT_OFFSET, 0.0f);

            final ShapePath shapePath4 = this.cornerPaths[m];
            this.scratchPoints[0] = shapePath4.endX;
            this.scratchPoints[1] = shapePath4.endY;

            this.cornerTransforms[m].mapPoints(this.scratchPoints);
            float vertEdgeInset;
            if (m != 1 && m != 3) {
                vertEdgeInset = Math.abs(bounds.centerY() - this.scratchPoints[1]);
            } else {
                vertEdgeInset = Math.abs(bounds.centerX() - this.scratchPoints[0]);
            }

            final ShapePath shapePath5 = this.edgeShape;
            // The edge is a straight line of that length along local x; its transform places and
            // turns it.
            shapePath5.reset(0.0f, 270.0f, 0.0f);
            shapePath5.lineTo(distance, 0.0f);

            final Path edgeShadowPath = this.cornerScratchPath;
            edgeShadowPath.reset();
            this.edgeShape.applyToPath(this.edgeTransforms[m], edgeShadowPath);
            // Edges overlapping a neighbouring corner are collected apart and merged after closing the outline.
            if (this.shadowEnabled && (this.isEdgeVisible(edgeShadowPath, m) || this.isEdgeVisible(edgeShadowPath, i6))) {
                // Subtracting clipPath writes its result back into edgeShadowPath. The edge itself
                // is added to edgePath, to be merged after closing.
                edgeShadowPath.op(edgeShadowPath, clipPathRef, Path.Op.DIFFERENCE);
                this.scratchPoints[0] = this.edgeShape.startX;
                this.scratchPoints[1] = this.edgeShape.startY;
                this.edgeTransforms[m].mapPoints(this.scratchPoints);
                final Path edgePathRef = this.edgePath;
                edgePathRef.moveTo(this.scratchPoints[0], this.scratchPoints[1]);
                this.edgeShape.applyToPath(this.edgeTransforms[m], edgePathRef);
            } else {
                final ShapePath shapePath12 = this.edgeShape;
                final Matrix matrix3 = this.edgeTransforms[m];
                shapePath12.applyToPath(matrix3, pathOut);
            }

            if (callback != null) {
                final Matrix edgeTransform = this.edgeTransforms[m];
                final ShadowCallbackData callbackData = (ShadowCallbackData) callback.target;
                callbackData.shadowSet.set(m + 4, false);
                this.edgeShape.addShadowArc(this.edgeShape.shadowAngle);
                final Matrix transform1 = new Matrix(edgeTransform);
                final ArrayList operations1 = new ArrayList<>(this.edgeShape.shadowOperations);
                final ShapePathSnapshot snapshot1 = new ShapePathSnapshot(operations1, transform1);
                callbackData.edgeShadows[m] = snapshot1;
            }
        }

        // The separate edge path is merged only when it holds something, so the union op is
        // skipped for shapes with no overlapping edges.
        pathOut.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            pathOut.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Draws corner edgeIndex into the scratch path and intersects it with edgePath. Path.op writes
     * the intersection into edgePath, so the caller's path changes and a second check on it sees
     * only what the first left. Returns true when the intersection's bounds are not empty.
     */
    public final boolean isEdgeVisible(final Path edgePath, final int edgeIndex) {
        this.edgeScratchPath.reset();
        this.cornerPaths[edgeIndex].applyToPath(this.cornerTransforms[edgeIndex], this.edgeScratchPath);
        final RectF bounds = new RectF();
        edgePath.computeBounds(bounds, true);
        this.edgeScratchPath.computeBounds(bounds, true);
        edgePath.op(this.edgeScratchPath, Path.Op.INTERSECT);
        edgePath.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }

}
