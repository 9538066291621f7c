/*
 * Mutable event model filled by Gson from JSON, holding a course type, the memberships required,
 * RSVP counts and a venue. Equality and hashing depend on the numeric id alone.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Event {

    String description;

    Date endsAt;
    /**
     * The JSON key course_type is mapped into eventType through the enum's own serialized names.
     */
    @SerializedName("course_type")
    EVENT_TYPE eventType;
    int id;
    int membersCountMax;
    int membersCountRsvp;
    MembershipUSCPlan[] memberships;
    String name;
    Date rsvpEndsAt;
    @SerializedName("activity")
    Sport sport;
    Date startsAt;
    CourseVenue venue;


    public String getDescription() {
        return description;
    }

    public Date getEndsAt() {
        return endsAt;
    }

    public EVENT_TYPE getEventType() {
        return eventType;
    }

    public int getId() {
        return id;
    }

    public int getMembersCountMax() {
        return membersCountMax;
    }

    public int getMembersCountRsvp() {
        return membersCountRsvp;
    }

    public MembershipUSCPlan[] getMembershipsRequired() {
        return memberships;
    }

    public String getName() {
        return name;
    }

    public Date getRsvpEndsAt() {
        return rsvpEndsAt;
    }

    public Sport getSport() {
        return sport;
    }

    public Date getStartsAt() {
        return startsAt;
    }

    public CourseVenue getVenue() {
        return venue;
    }

    /**
     * Gson maps the JSON value "course" to COURSE and "team_sport" to TEAM_SPORT.
     */
    public enum EVENT_TYPE {
        @SerializedName ("course") COURSE,
        @SerializedName("team_sport") TEAM_SPORT;


    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Two events with the same id are equal whatever their other fields hold, so sets and maps
     * treat events sharing an id as one, even if their names differ after setName.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Event) {
            Event other = (Event)obj;
            return id == other.id;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
