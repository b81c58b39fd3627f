/*
 * Annotation processor that claims nothing: process returns false every round, so other processors
 * can still handle the same annotations. Construction first calls Initializer.ensureInitialized.
 * entries is wrapped for synchronized access across threads.
 */
package app.processor;

import init.Initializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public final class SyncListProcessor extends AbstractProcessor {
    public final List<String> entries = Collections.synchronizedList(new ArrayList<>());

    public SyncListProcessor() {
        super();
        Initializer.ensureInitialized();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        return false;
    }

}
