/*
 * Plain data holder that Gson fills from the JSON keys id, priority and name. Equality covers all
 * three fields, and only name has a public getter.
 */
package com.zaltalia.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlanType {

    @SerializedName("id")
    private int id;

    @SerializedName("priority")
    private String priority;

    @SerializedName("name")
    private String name;

    @Override
    public String toString() {
        return "PlanType(id=" + this.id + ", priority=" + this.priority + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields as (id * 31 + hash(priority)) * 31 + hash(name), with null counting as
        // 0; for id 2 and both strings null, that gives 62 * 31 = 1922.
        int result = this.id * 31;
        String priority = this.priority;
        int combined = ((result + (priority != null?priority.hashCode():0)) * 31);

        String name;
        result = combined + ((name = this.name) != null?name.hashCode():0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be a PlanType with
        // an equal id and null-safe equal strings, where two nulls match.
        if (this != obj) {
            if (obj instanceof PlanType) {
                PlanType planType = (PlanType) obj;
                if (this.id == planType.id
                        && Intrinsics.areEqual((Object) this.priority, (Object) planType.priority)
                        && Intrinsics.areEqual((Object) this.name, (Object) planType.name)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    public PlanType () {
        super();
    }

    public final String getName() {
        return this.name;
    }
}
