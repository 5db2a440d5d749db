package com.pridarix.community.management.model;

/**
 * A person of the user's department from event/getDeptuserList (userid, username), shown in the assign popup.
 */
public class DepartmentModule extends AssignPersonModule {
}
