package app.ui.model;

import androidx.databinding.BaseObservable;

/**
 * An empty row of a list whose height the binding sets from scale (property 267).
 */
public class SpaceModel extends BaseObservable {
    public float scale;
}
