/*
 * Result type for the verification-code request; it declares no fields, so the view receives only
 * the object itself.
 */
package com.pridarix.community.login.model;

public class CodeBean {
}
