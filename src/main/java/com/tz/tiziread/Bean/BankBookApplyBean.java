/*
 * Collects five application strings through setters; with no getters, values leave the object only
 * by direct field access, such as reflection-based serialization. Unset fields stay null.
 */
package com.tz.tiziread.Bean;

public class BankBookApplyBean {

    private String applyCourseName;
    private String personName;
    private String personPhone;
    private String schoolAddr;
    private String schoolName;

    public void setApplyCourseName(String applyCourseName) {
        this.applyCourseName = applyCourseName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public void setSchoolAddr(String schoolAddr) {
        this.schoolAddr = schoolAddr;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
