/*
 * Holds the detail page data for one title: descriptive text, three int counts and two nested
 * lists of people. Each person is a Maker or an Actor, and both keep a name and a personType as
 * text. The lists are stored by reference, so a caller that changes a list after passing it to a
 * setter also changes the bean.
 */
package com.telbemex.bean;

import java.util.List;

/**
 * The details of a title. type is the text "剧集", "电影" or "综艺".
 */
public class PlayDetailBean {
    private String coverUrl;
    private String title;
    /**
     * Matched as Chinese text, not as the int codes PlayInfoMeta.type uses, so a value from one
     * class cannot be compared directly with a value from the other.
     */
    private String type;
    private String region;
    private String premiere;
    private String plot;
    private String star;
    /**
     * number, haveNumber and duration read 0 when the data leaves them out, which cannot be told
     * apart from a real zero.
     */
    private int number;
    private int haveNumber;
    private int duration;
    /**
     * makers and actors are null until set, so check them before iterating.
     */
    private List<Maker> makers;
    private List<Actor> actors;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPremiere() {
        return premiere;
    }

    public void setPremiere(String premiere) {
        this.premiere = premiere;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getHaveNumber() {
        return haveNumber;
    }

    public void setHaveNumber(int haveNumber) {
        this.haveNumber = haveNumber;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<Maker> getMakers() {
        return makers;
    }

    public void setMakers(List<Maker> makers) {
        this.makers = makers;
    }

    public List<Actor> getActors() {
        return actors;
    }

    public void setActors(List<Actor> actors) {
        this.actors = actors;
    }

    /**
     * A maker: personType "1.0" director, "4.0" writer, "7.0" producer.
     */
    public static class Maker {
        private String name;
        /**
         * Compared as text, so the director code must be written "1.0" with its decimal; "1" would
         * not match.
         */
        private String personType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }
    }

    /**
     * An actor of the title.
     */
    public static class Actor {
        private String name;
        /**
         * No codes are defined here for actors; the field holds whatever text is set.
         */
        private String personType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }
    }
}
