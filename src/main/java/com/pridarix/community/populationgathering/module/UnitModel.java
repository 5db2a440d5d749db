package com.pridarix.community.populationgathering.module;

/**
 * The units of a building: infoList of InfoListBean (dyname, dyid, floorInfo), the shape
 * ChooseUnitModel already declares.
 */
public class UnitModel extends ChooseUnitModel {
}
