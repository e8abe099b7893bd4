/*
 * Wraps the list of animals for one catalogue row, kept by reference as given.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

/**
 * One row of the catalogue: the nine animals of a tab.
 */
public class Tab4Model {
    public List<DataModel> mModels;

    public Tab4Model(List<DataModel> mModels) {
        this.mModels = mModels;
    }
}
