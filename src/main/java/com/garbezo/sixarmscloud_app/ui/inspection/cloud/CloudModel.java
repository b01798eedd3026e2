/*
 * Empty model for the camera control screen; it adds no members.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.cloud;

public class CloudModel implements ICloudConstract.ICloudModel{}
