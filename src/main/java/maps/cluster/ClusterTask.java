/*
 * Computes a cluster set off the main thread for the float value it is given, then hands the
 * result to the map renderer's handler. doInBackground holds the clusterer's lock for the whole
 * calculation, and onPostExecute stores the result and signals the handler.
 */
package maps.cluster;

import android.os.AsyncTask;

import algo.ClusterCalculator;
import render.ClusterHandler;
import render.ClusterSet;
import render.MapRenderer;

import java.util.Set;

// Async task to calculate clusters at zoom level
public final class ClusterTask extends AsyncTask<Float, Void, Set<ClusterItem>> {
    public final ClusterManager manager;

    public ClusterTask(final ClusterManager manager) {
        this.manager = manager;
    }

    @Override
    public final Set<ClusterItem> doInBackground(final Float... zoom) {
        final ClusterCalculator clusterer = manager.clusterer;
        clusterer.lock();
        final Set<ClusterItem> c;
        try {
            // Only the first argument is read; restartClustering passes exactly one.
            c = clusterer.getClusters(zoom[0]);
        } finally {
            // Unlocking in finally keeps the clusterer usable even if getClusters throws.
            clusterer.unlock();
        }
        return c;
    }

    @Override
    public final void onPostExecute(final Set<ClusterItem> result) {
        // The manager's renderer must be a MapRenderer; any other ClusterRenderer makes this cast
        // throw ClassCastException.
        final ClusterHandler handler = ((MapRenderer) manager.clusterHandler).handler;
        synchronized (handler) {
            // The write happens under the handler's monitor, and the empty message is sent only
            // after that monitor is released.
            handler.pendingClusters = new ClusterSet(handler.renderer, result);
        }
        handler.sendEmptyMessage(0);
    }
}
