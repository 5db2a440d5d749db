/*
 * Holds the settings that are passed around together: a base URL, a theme colour int, a user token
 * and id, and four Boolean flags. The class is serializable, so an instance can travel as an
 * intent or bundle extra. Values are set either through the plain setters or by chaining Builder
 * calls. The Builder writes into the one instance it made in its constructor, and create() hands
 * that instance out.
 */
package com.community.calendar.entity;

import java.io.Serializable;

public class FunctionOptions implements Serializable {
    private String baseUrl;
    /**
     * Defaults to 0 when never set; the four Boolean flags below default to null instead, so their
     * getters can return null.
     */
    private int themColor = 0;
    private String userToken;
    private String userId;
    private Boolean isADCircle;
    private Boolean isCircle;
    private Boolean isGrid;
    private Boolean isPress;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getThemColor() {
        return themColor;
    }

    public void setThemColor(int themColor) {
        this.themColor = themColor;
    }

    public Boolean getADCircle() {
        return isADCircle;
    }

    public void setADCircle(Boolean ADCircle) {
        isADCircle = ADCircle;
    }

    public Boolean getCircle() {
        return isCircle;
    }

    public void setCircle(Boolean circle) {
        isCircle = circle;
    }

    public Boolean getGrid() {
        return isGrid;
    }

    public void setGrid(Boolean grid) {
        isGrid = grid;
    }

    public Boolean getPress() {
        return isPress;
    }

    public void setPress(Boolean press) {
        isPress = press;
    }

    public static class Builder {
        /**
         * The single instance every builder call writes into; create() returns it without copying,
         * so builder calls made after create() still change the returned object.
         */
        private FunctionOptions options;
        public Builder() {
            this.options = new FunctionOptions();
        }
        public Builder setUserId(String userId) {
            options.setUserId(userId);
            return this;
        }
        public Builder setUserToken(String userToken) {
            options.setUserToken(userToken);
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            options.setBaseUrl(baseUrl);
            return this;
        }

        public Builder setThemColor(int themColor) {
            options.setThemColor(themColor);
            return this;
        }

        public Builder setADCircle(Boolean circle) {
            options.setADCircle(circle);
            return this;
        }

        public Builder setCircle(Boolean circle) {
            options.setCircle(circle);
            return this;
        }

        public Builder setGrid(Boolean grid) {
            options.setGrid(grid);
            return this;
        }

        /**
         * Takes a primitive boolean, unlike the other flag setters, so null cannot be passed here;
         * the value is boxed and stored as isPress.
         */
        public Builder setIsItemPress(boolean isPress) {
            options.setPress(isPress);
            return this;
        }
        /**
         * Returns the same object on every call.
         */
        public FunctionOptions create() {
            return options;
        }
    }
}
