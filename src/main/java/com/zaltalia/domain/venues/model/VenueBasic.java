/*
 * A VenueSummary extended with image, plan type and sport lists; the data-model constructor builds
 * each list anew, converting every model image and sport to its domain class and copying
 * membershipsRequired().
 */
package com.zaltalia.domain.venues.model;

import com.zaltalia.models.VenueBasicAbs;

import java.util.ArrayList;
import java.util.List;

/**
 * A venue as the favourites show it: VenueSummary plus its images, required plan types and sports.
 */
public final class VenueBasic extends VenueSummary {

    private final List<VenueImage> imageList;
    private final List<String> planTypeList;
    private final List<Sport> sportList;

    public final List<VenueImage> getImageList() {
        return this.imageList;
    }

    public final List<String> getPlanTypeList() {
        return this.planTypeList;
    }

    public final List<Sport> getSportList() {
        return this.sportList;
    }

    /**
     * This constructor keeps the given list references as they are, so the getters return those
     * same lists and later changes to them show through.
     */
    public VenueBasic(int id, String name, VenueLocation location, List<VenueImage> imageList, List<String> planTypeList, List<Sport> sportList) {
        super(id, name, location);
        this.imageList = imageList;
        this.planTypeList = planTypeList;
        this.sportList = sportList;
    }

    public VenueBasic(VenueBasicAbs dataModel) {
        super(dataModel);
        this.imageList = new ArrayList<>();
        for (com.zaltalia.models.VenueImage image : dataModel.images()) {
            this.imageList.add(new VenueImage(image));
        }
        this.planTypeList = new ArrayList<>(dataModel.membershipsRequired());
        this.sportList = new ArrayList<>();
        for (com.zaltalia.models.Sport sport : dataModel.sports()) {
            this.sportList.add(new Sport(sport));
        }
    }
}
