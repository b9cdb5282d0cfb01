// Part of the stand-in for the app's backend server: what the endpoint groups share.
package com.tz.tiziread.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

abstract class Api {

    static final Random RANDOM = new Random();

    final State s;
    final Catalogue c;
    private final Map<String, Backend.Route> routes;

    Api(State s, Map<String, Backend.Route> routes) {
        this.s = s;
        this.c = s.catalogue;
        this.routes = routes;
    }

    Catalogue.FineCourse fine(String id) {
        for (Catalogue.FineCourse f : c.fineCourses) {
            if (String.valueOf(f.id).equals(id)) {
                return f;
            }
        }
        return null;
    }

    /** Registers one handler for one or more paths. */
    void on(Backend.Route route, String... paths) {
        for (String p : paths) {
            routes.put(p, route);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "success", "data", data);
    }

    static Map<String, Object> error(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    /** The page (1-based) of a list. */
    static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Map<String, Object> page(List<?> list, int page, int size) {
        int pages = size <= 0 ? 1 : (list.size() + size - 1) / size;
        return map("pageNum", page, "pageSize", size, "total", list.size(), "totalPage", pages, "list", slice(list, page, size));
    }

    static <T> List<Object> each(Iterable<T> items, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : items) {
            out.add(f.apply(t));
        }
        return out;
    }

    static <T> List<T> reversed(Iterable<T> items) {
        List<T> out = new ArrayList<>();
        items.forEach(out::add);
        Collections.reverse(out);
        return out;
    }

    /** An item as JSON with the bean's field names, without the named fields. */
    static JsonObject json(Object item, String... drop) {
        JsonObject o = Backend.GSON.toJsonTree(item).getAsJsonObject();
        for (String d : drop) {
            o.remove(d);
        }
        return o;
    }

    /** The same JSON with camelCase names turned into the snake_case names that some beans read. */
    static JsonObject snake(JsonObject o) {
        JsonObject out = new JsonObject();
        o.entrySet().forEach(e -> out.add(e.getKey().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(), e.getValue()));
        return out;
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** A random id without dashes, for tokens and upload ids. */
    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static boolean has(String text, String part) {
        return part.isEmpty() || (text != null && text.contains(part));
    }

    static int num(String text) {
        try {
            return (int) Math.round(Double.parseDouble(text));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
