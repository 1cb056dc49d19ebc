// Stand-in for the component runtime's Marker: a point on a Map. Its view, in the map's view,
// shows its title (and its description while its infobox is on); clicking it raises Click.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Marker implements Component {
  private final Map map;
  private final TextView view;
  private double latitude;
  private double longitude;
  private String title = "";
  private String description = "";
  private boolean infobox;

  public Marker(Map container) {
    map = container;
    view = new TextView(container.form);
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    container.view.addView(view);
    container.features.add(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return map.form;
  }

  private void show() {
    view.setText(infobox ? title + "\n" + description : title);
  }

  public void Latitude(double latitude) {
    this.latitude = latitude;
  }

  public double Latitude() {
    return latitude;
  }

  public void Longitude(double longitude) {
    this.longitude = longitude;
  }

  public double Longitude() {
    return longitude;
  }

  public void Title(String title) {
    this.title = title;
    show();
  }

  public String Title() {
    return title;
  }

  public void Description(String description) {
    this.description = description;
    show();
  }

  public void EnableInfobox(boolean enable) {
    infobox = enable;
    show();
  }

  public boolean EnableInfobox() {
    return infobox;
  }
}
