package app.data.json;

import app.rate.data.mapper.MappedField;

import b0.r.c.i;

import de.solvonix.rate.data.model.questions.IQuestionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z.i.d.a0_2;
import z.i.d.c0.b0.m;
import z.i.d.c0.o;
import z.i.d.j;
import z.i.d.k;
import z.i.d.x_2;
import z.i.d.z_2;

public final class GsonProvider {
    public static final j gson;
    /**
     * INSTANCE is created before the static block runs, so gson stays null until that block
     * finishes.
     */
    public static final GsonProvider INSTANCE = new GsonProvider();

    public final j getGson() {
        return gson;
    }

    private GsonProvider() {
    }

    // Builds the Gson instance that skips MappedField fields and uses QuestionTypeAdapter for IQuestionType
    static {
        o excluder = o.k;
        x_2 longSerializationPolicy = x_2.DEFAULT;
        z.i.d.c fieldNamingPolicy = z.i.d.c.IDENTITY;
        Map instanceCreators = new HashMap<>();
        List<a0_2> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        z.i.d.a_2 mappedFieldExclusion = new z.i.d.a_2() {
            public boolean a(z.i.d.b attributes) {
                return (attributes != null ? (MappedField) attributes.a.getAnnotation(MappedField.class) : null) != null;
            }

            public boolean a(Class<?> clazz) {
                return false;
            }
        };
        // The strategy list is copied before the exclusion is added, which leaves the shared
        // excluder.i list untouched.
        o configuredExcluder = excluder.clone();
        List strategies = excluder.i;
        configuredExcluder.i = new ArrayList<>(strategies);
        configuredExcluder.i.add(mappedFieldExclusion);
        QuestionTypeAdapter adapter = new QuestionTypeAdapter();
        z.i.a.a.r0.a_2.c(true);
        if ((Object) adapter instanceof k) {
            instanceCreators.put(IQuestionType.class, (k) (Object) adapter);
        }
        // The adapter is registered for the IQuestionType type alone.
        z.i.d.d0.a_2 typeToken = new z.i.d.d0.a_2<>(IQuestionType.class);
        boolean matchRawType = typeToken.b == typeToken.a;
        factories.add(new m.c(adapter, typeToken, matchRawType, null));
        if ((Object) adapter instanceof z_2) {
            factories.add(z.i.d.c0.b0.o.a(new z.i.d.d0.a_2<>(IQuestionType.class), (z_2) (Object) adapter));
        }
        int size = factories.size();
        // Here the capacity is 0 + 1 + 3 = 4, covering the single registered factory.
        int capacity = hierarchyFactories.size() + size + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversal puts the latest registered factory first. With one factory, the order does not
        // change.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        j created = new j(configuredExcluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
        i.a(created, "GsonBuilder()\n        .a…pter())\n        .create()");
        gson = created;
    }
}
