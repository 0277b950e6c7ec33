/*
 * Holds one TopNearbyBean.DataBean under data, with no accessor for it in this class.
 */
package com.jm.jy.bean;

public class OrganizationBean {
    private TopNearbyBean.DataBean data;
}
