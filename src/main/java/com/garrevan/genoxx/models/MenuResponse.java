package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The drawer menu handed to PrincipalActivity as EXTRA_MENU: {"menuList":[Menu, ...]}, each Menu
 * with its "subMenus".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuResponse {

    @JsonProperty("menuList")
    List<Menu> menuList;

    public List<Menu> getMenuList() {
        return menuList;
    }
}
