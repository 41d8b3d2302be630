package app.utils;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.norvirex.norvirex.model.GroundClusterItem;

/**
 * Ground markers of the ground search map: each marker carries its ground's name and detail as
 * title and snippet; iconRes is the pin the map shows for a ground.
 */
public class GroundClusterRenderer implements ClusterRenderer<GroundClusterItem> {
    public Context context;
    public GoogleMap map;
    public ClusterManager<GroundClusterItem> clusterManager;
    public int iconRes;

    public GroundClusterRenderer(Context context, GoogleMap map, ClusterManager<GroundClusterItem> clusterManager, int iconRes) {
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
        this.iconRes = iconRes;
    }

    @Override
    public void onBeforeClusterItemRendered(GroundClusterItem item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet())
                .icon(BitmapDescriptorFactory.fromResource(iconRes));
    }
}
