// Stand-in for the component runtime's Map. It keeps the map's centre and zoom and loads GeoJSON
// features from a URL; drawing the map itself is left out: its view lists its markers.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Map implements Component {
  /** Reported through ErrorOccurred when a loaded body is not GeoJSON. */
  public static final int ERROR_INVALID_GEOJSON = 3402;

  final Form form;
  final LinearLayout view;
  final List<Marker> features = new ArrayList<>();
  private double latitude;
  private double longitude;
  private int zoomLevel;

  public Map(Form container) {
    form = container;
    view = new LinearLayout(container);
    view.setOrientation(LinearLayout.VERTICAL);
    container.layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /** "latitude,longitude" */
  public void CenterFromString(String center) {
    String[] parts = center.split(",");
    latitude = Double.parseDouble(parts[0].trim());
    longitude = Double.parseDouble(parts[1].trim());
  }

  public double Latitude() {
    return latitude;
  }

  public double Longitude() {
    return longitude;
  }

  public void ZoomLevel(int zoomLevel) {
    this.zoomLevel = zoomLevel;
  }

  public int ZoomLevel() {
    return zoomLevel;
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = length(height);
    view.setLayoutParams(params);
  }

  public void Width(int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = length(width);
    view.setLayoutParams(params);
  }

  /** A component length: -2 fills the parent, -1 fits the content, else pixels. */
  private static int length(int length) {
    return length == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : length;
  }

  public List<Marker> Features() {
    return features;
  }

  /**
   * Adds a Marker for each Point feature of the GeoJSON (a FeatureCollection or one Feature) at url.
   * A failed fetch raises LoadError(url, responseCode, errorMessage), with 0 where no response
   * came; a body that is not GeoJSON is reported through the form's ErrorOccurred.
   */
  public void LoadFromURL(String url) {
    String body;
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      int responseCode = connection.getResponseCode();
      if (responseCode != HttpURLConnection.HTTP_OK) {
        EventDispatcher.dispatchEvent(this, "LoadError", url, responseCode, connection.getResponseMessage());
        return;
      }
      try (InputStream in = connection.getInputStream()) {
        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    } catch (IOException e) {
      EventDispatcher.dispatchEvent(this, "LoadError", url, 0, e.toString());
      return;
    }
    try {
      JSONObject json = new JSONObject(body);
      JSONArray features = "Feature".equals(json.optString("type")) ? new JSONArray().put(json) : json.getJSONArray("features");
      for (int i = 0; i < features.length(); i++) {
        JSONObject feature = features.getJSONObject(i);
        JSONObject geometry = feature.optJSONObject("geometry");
        if (geometry == null || !"Point".equals(geometry.optString("type"))) {
          continue;
        }
        JSONArray coordinates = geometry.getJSONArray("coordinates");
        JSONObject properties = feature.optJSONObject("properties");
        Marker marker = new Marker(this);
        marker.Latitude(coordinates.getDouble(1));
        marker.Longitude(coordinates.getDouble(0));
        if (properties != null) {
          marker.Title(properties.optString("title"));
          marker.Description(properties.optString("description"));
        }
      }
    } catch (JSONException e) {
      form.dispatchErrorOccurredEvent(this, "LoadFromURL", ERROR_INVALID_GEOJSON, e.getMessage());
    }
  }
}
