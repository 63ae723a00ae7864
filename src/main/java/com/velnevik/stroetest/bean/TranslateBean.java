/*
 * Holds one tracking result: codes, a success flag, state text, a location and a list of
 * TracesBean entries, where each trace has its own time, station, action and location. Values go
 * in and out through plain accessors with no checks. The field names keep their leading capitals,
 * which gives accessor names such as getEBusinessID and isSuccess.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class TranslateBean {

    private String EBusinessID;
    private String ShipperCode;
    /**
     * A boolean field defaults to false, so a result whose flag was never set reads as
     * unsuccessful.
     */
    private boolean Success;
    private String LogisticCode;
    private String State;
    private String StateEx;
    private String Location;
    /**
     * Null until setTraces is called; the setter keeps the caller's list itself, so later changes
     * to it show through getTraces.
     */
    private List<TracesBean> Traces;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getStateEx() {
        return StateEx;
    }

    public void setStateEx(String StateEx) {
        this.StateEx = StateEx;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    public static class TracesBean {

        private String AcceptTime;
        private String AcceptStation;
        private String Action;
        /**
         * Each trace has its own Location, separate from the outer one, so the two can differ.
         */
        private String Location;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public String getAction() {
            return Action;
        }

        public void setAction(String action) {
            // The parameter is lower-case action while the field is Action, and Java names are
            // case-sensitive, so this line assigns the field without needing this.
            Action = action;
        }

    }
}
