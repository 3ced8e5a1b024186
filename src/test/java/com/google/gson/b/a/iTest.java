/*
 * Checks one factory built by hand from Gson's internal pieces. The adapter it creates for Team
 * reads the name from its alternate JSON key and writes it under the primary one, and it parses
 * founded through the @JsonAdapter date adapter. Creating an adapter for a class whose two fields
 * share a JSON name must fail.
 */
package com.google.gson.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;

public class iTest {
    static class Team {
        @SerializedName(value = "name", alternate = {"team_name"}) String name;
        @JsonAdapter(DateTypeAdapter.class) Date founded;
    }

    static class Clash {
        String name;
        @SerializedName("name") String title;
    }

    @Test
    public void readsAlternateWritesPrimaryAndRejectsClash() throws Exception {
        ConstructorConstructor constructors = new ConstructorConstructor(Collections.emptyMap());
        // The factory gets an empty instance-creator map, identity naming, Gson's default excluder
        // and the @JsonAdapter factory, which handles the annotation on founded.
        i factory = new i(constructors, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT, new JsonAdapterAnnotationTypeAdapterFactory(constructors));
        TypeAdapter<Team> adapter = factory.create(new Gson(), TypeToken.get(Team.class));
        Team team = adapter.fromJson("{\"team_name\":\"United\",\"founded\":\"1970-01-01T00:00:00Z\"}");
        // The founded string is the Unix epoch in UTC, so the parsed Date holds time 0.
        assertEquals(0, team.founded.getTime());
        // Clearing the date keeps the expected text independent of the date adapter's output
        // format, and the null is still written as a field.
        team.founded = null;
        assertEquals("{\"name\":\"United\",\"founded\":null}", adapter.toJson(team));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> factory.create(new Gson(), TypeToken.get(Clash.class)));
        // The expected message begins with Class.toString, that is "class " followed by the nested
        // class's binary name.
        assertEquals(Clash.class + " declares multiple JSON fields named name", e.getMessage());
    }
}
