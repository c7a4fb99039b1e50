/*
 * Keeps map markers and reclusters them when the camera comes to rest with a changed b value in
 * its position. The constructor wires a marker store over the map, two marker collections that
 * share that store, a MapRenderer and a ClusterCalculator, then prepares a ClusterTask that has
 * not been started. Marker adds and removes go straight to the store. A camera-idle event goes to
 * the renderer first, and only a changed position value makes the manager swap in a fresh
 * background task under a write lock.
 */
package maps.cluster;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.media.session.n_2;

import com.google.android.gms.maps.model.CameraPosition;

import algo.ClusterAlgorithm;
import algo.ClusterCalculator;
import algo.ClusterDistance;
import app.markers.MarkerCollection;
import app.markers.MarkerEventDispatcher;
import model.MarkerItem;
import render.ClusterRenderer;
import render.MapRenderer;
import util.CameraIdleListener;
import util.ClusterItemListener;
import util.MarkerItemListener;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ClusterManager implements CameraIdleListener, MarkerItemListener, ClusterItemListener {
    public final ClusterCalculator clusterer;
    public final MarkerEventDispatcher itemStorage;

    public final MarkerCollection clusterMarkers;
    public final MarkerCollection clusterSet;

    public ClusterRenderer clusterHandler;
    public CameraPosition cameraPosition;

    public ClusterTask task;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public ClusterManager(final Context context, final n_2 map) {
        final MarkerEventDispatcher storage = new MarkerEventDispatcher(map);
        this.map = map;
        this.itemStorage = storage;
        clusterMarkers = new MarkerCollection(storage);
        clusterSet = new MarkerCollection(storage);
        // The renderer gets this manager, and the setup call below casts clusterHandler back to
        // MapRenderer, which holds because it was assigned just here.
        clusterHandler = new MapRenderer(context, map, this);
        clusterer = new ClusterCalculator(new ClusterAlgorithm(new ClusterDistance()));
        // This task is not started here; restartClustering cancels it before it starts a new one.
        task = new ClusterTask(this);
        ((MapRenderer) clusterHandler).setup();
    }

    public final n_2 map;
    public MarkerManager markerManager;
    public ClusterAlgorithmDelegate algorithm;
    public ClusterRendererDelegate renderer;
    public ClusterListener clusterListener;

    @Override
    public final boolean removeMarker(MarkerItem marker) {
        return itemStorage.removeMarker(marker);
    }

    @Override
    public final void addMarker(MarkerItem item) {
        itemStorage.addMarker(item);
    }

    @Override
    public final void onCameraIdle() {
        final ClusterRenderer handler = clusterHandler;
        // The renderer sees every idle event, including those that do not lead to reclustering.
        if (handler instanceof CameraIdleListener) {
            ((CameraIdleListener) handler).onCameraIdle();
        }
        final n_2 map = this.map;
        final CameraPosition position = map.t();

        // Recluster only when the zoom level changed
        if (cameraPosition == null || cameraPosition.b != map.t().b) {
            // cameraPosition starts null, so the first idle event always reclusters; the stored
            // position is what later events compare against.
            cameraPosition = map.t();
            restartClustering();
        }
    }

    public final void restartClustering() {
        // The write lock turns cancel, replace and start into one step, so concurrent restarts run
        // one after another and each one cancels the task the previous one started.
        this.lock.writeLock().lock();
        try {
            // Under AsyncTask rules a cancelled task does not run onPostExecute, so a stale result
            // from the old task is not published.
            task.cancel(true);
            // An AsyncTask instance can execute only once, so every restart needs a new task.
            task = new ClusterTask(this);
            // map.t().b is read again here and boxed into the Float that doInBackground receives;
            // the pool executor lets this task run alongside other AsyncTasks.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, map.t().b);
        } finally {
            this.lock.writeLock().unlock();
        }
    }
}
