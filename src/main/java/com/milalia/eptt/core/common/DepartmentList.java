/*
 * Keeps the departments in a plain array and finds one by its dId with a linear scan; dump logs
 * each department's id and name.
 */
package com.milalia.eptt.core.common;

import com.milalia.eptt.core.platform.DebugLogger;

/** The departments that contacts and members are filed under. */
public class DepartmentList {

    public static class Department {
        public int dId;
        public String name;
    }

    public Department[] departments;

    /**
     * Returns the first department whose dId matches, skipping null slots, or null when the array
     * is unset or nothing matches.
     */
    public Department getDepartment(int dId) {
        if (departments != null) {
            for (Department d : departments) {
                if (d != null && d.dId == dId) {
                    return d;
                }
            }
        }
        return null;
    }

    public void dump() {
        // An unset array counts as zero departments, so nothing is logged.
        int n = departments != null ? departments.length : 0;
        for (int i = 0; i < n; i++) {
            DebugLogger.debug3(32, "Department ", departments[i].dId, ": ", departments[i].name);
        }
    }
}
