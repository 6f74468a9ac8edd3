package com.fenrirex.edu.entity;

/**
 * Home banners reply (banners); HomeFragment_2 parses it but reads no field yet.
 */
public class BannerBean {
}
