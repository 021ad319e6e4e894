/*
 * Carries an id and name string pair that the constructor sets; the setters can change either
 * value later.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

public class DepotNameBean implements Serializable {
    /**
     * The constructor is declared before the fields, which Java allows; the fields are still
     * assigned here.
     */
    public DepotNameBean(String depotId, String depotName) {
        this.depotId = depotId;
        this.depotName = depotName;
    }

    private String depotId;
    private String depotName;


    public String getDepotId() {
        return depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }
}
