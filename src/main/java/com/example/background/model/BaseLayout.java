/*
 * Plain holder of a layout's name, description and path strings.
 */
package com.example.background.model;

public class BaseLayout {
    public String name;
    public String description;
    public String path;
}
