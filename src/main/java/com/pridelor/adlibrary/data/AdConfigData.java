package com.pridelor.adlibrary.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable tree: slots hold advertisers, which hold ad types and creatives. Each nested class
 * implements Serializable as well, and any new field type must do the same or serialization fails.
 */
public class AdConfigData implements Serializable {

    public boolean showAds;

    public boolean report;

    /**
     * Not initialised here, so it stays null until assigned; code that iterates it must handle
     * null.
     */
    public List<Config> config;

    /**
     * Has no accessor and is not printed by toString, so it never appears in logged output of this
     * object.
     */
    public boolean isHoliday;

    public AdConfigData() {
    }

    public boolean isReport() {
        return report;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    @Override
    public String toString() {
        return "AdConfigData{" +
                "showAds=" + showAds +
                ", report=" + report +
                ", config=" + config +
                '}';
    }

    public static class Config implements Serializable {
        public String adSlotId;
        public List<Advertiser> advertiser;
        public long intervals;

        public boolean advertiserRoundAble;

        public Config() {
        }

        @Override
        public String toString() {
            return "Config{" +
                    "adSlotId='" + adSlotId + '\'' +
                    ", advertiser=" + advertiser +
                    ", intervals=" + intervals +
                    ", advertiserRoundAble=" + advertiserRoundAble +
                    '}';
        }
    }

    public static class Advertiser implements Serializable {
        public boolean configurable;
        public String name;
        public int rate;
        public List<AdvertSet> advertSet;
        public List<AdType> adType;
        public boolean adTypeRoundAble;

        public Advertiser() {
        }


        @Override
        public String toString() {
            return "Advertiser{" +
                    "configurable=" + configurable +
                    ", name='" + name + '\'' +
                    ", rate=" + rate +
                    ", advertSet=" + advertSet +
                    ", adType=" + adType +
                    ", adTypeRoundAble=" + adTypeRoundAble +
                    '}';
        }
    }

    public static class AdType implements Serializable {
        public String name;
        public int rate;
        public int newOldLine;

        public AdType() {
        }


        @Override
        public String toString() {
            return "AdType{" +
                    "name='" + name + '\'' +
                    ", rate=" + rate +
                    ", newOldLine=" + newOldLine +
                    '}';
        }
    }

    /**
     * Type values are compared as strings, not numbers.
     */
    public static class AdvertSet implements Serializable {
        public static final String SINGLE_IMAGE_TYPE = "1";
        public static final String LEFT_IMAGE_RIGHT_TEXT = "2";

        public String imageUrl;
        public String adLink;
        public int closeRate;
        public String title;
        public String subTitle;
        /**
         * Keep this literal equal to SINGLE_IMAGE_TYPE; the default survives only when no type is
         * assigned.
         */
        public String type = "1";//1:单图 2.左图右文

        public AdvertSet() {
        }


        @Override
        public String toString() {
            return "AdvertSet{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", adLink='" + adLink + '\'' +
                    ", closeRate=" + closeRate +
                    ", title='" + title + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
