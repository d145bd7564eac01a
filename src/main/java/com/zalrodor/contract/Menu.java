package com.zalrodor.contract;

import java.io.Serializable;
import java.net.URI;

/**
 * مدل آبجکت منو شامل عنوان، توضیحات و آدرس تصویر
 */
public class Menu implements Serializable {

    // عنوان
    private final String title;

    // توضیحات کوتاه
    private final String description;

    // آدرس تصویر
    private final URI uri;

    // نام ارائه‌دهنده (ثابت)
    private static final String PROVIDER_NAME = "WALLET";

    // کانستراکتور خصوصی برای ساخت شیء
    private Menu(String title, String description, URI uri) {
        // No null checks here; title and description are stored as given, and uri may be null.
        this.title = title;
        this.description = description;
        this.uri = uri;
    }

    /**
     * ایجاد شیء Menu با عنوان، توضیحات و تصویر
     * @param title عنوان
     * @param description توضیح مختصر
     * @param uri آدرس تصویر
     * @return شیء Menu
     */
    public static Menu create(String title, String description, URI uri) {
        return new Menu(title, description, uri);
    }

    /**
     * ایجاد شیء Menu بدون تصویر
     * @param title عنوان
     * @param description توضیح مختصر
     * @return شیء Menu
     */
    public static Menu create(String title, String description) {
        // Delegates with a null uri, so getImageUri returns null for menus built this way.
        return Menu.create(title, description, null);
    }

    /**
     * دریافت توضیحات
     * @return متن توضیحات
     */
    public String getDescription() {
        return description;
    }

    /**
     * دریافت عنوان
     * @return متن عنوان
     */
    public String getTitle() {
        return title;
    }

    /**
     * دریافت آدرس تصویر
     * @return شیء URI، ممکن است null باشد
     */
    public URI getImageUri() {
        return uri;
    }

    /**
     * دریافت نام ارائه‌دهنده (WALLET)
     * @return نام ارائه‌دهنده
     */
    public String getProvider() {
        // Every Menu reports the same provider; the value is static, never serialized, and cannot
        // differ between instances.
        return PROVIDER_NAME;
    }
}
