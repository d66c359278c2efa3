/*
 * Runs annotation-driven validation over an AnnotatedClass. Three collectors each yield targets:
 * the class itself, then its sorted properties, then its fields. Every annotation on a target
 * whose own annotation type carries ValidatedBy selects a TargetValidator, and the collector then
 * checks the target with it. Validator instances are built reflectively on first use and kept in
 * the static ValidatorFactory.instances map, keyed by the ValidatedBy annotation, so every run
 * reuses them. Exceptions are gathered per target, then per collector, then into one list, keeping
 * that order.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AnnotationValidationRunner implements ClassValidator {
    /**
     * The order of this list fixes the order of the returned exceptions: class-level first, then
     * properties, then fields. The int arguments are ignored by each collector's constructor.
     */
    public static final List<TargetCollector<?>> validators = Arrays.asList(new ClassTargetCollector(0),
            new PropertyTargetCollector(0),
            new FieldTargetCollector(0));

    @Override
    public final List<Exception> validate(AnnotatedClass bean) {
        ArrayList exceptions = new ArrayList<>();
        for (TargetCollector collector : validators) {
            ArrayList collectorExceptions = new ArrayList<>();
            // Raw cast: each collector's collect returns an Iterable of its own target type, and
            // every one of those types is an Annotatable.
            for (Annotatable target : (Iterable<Annotatable>) collector.collect(bean)) {
                ArrayList targetExceptions = new ArrayList<>();
                for (Annotation annotation : target.getAnnotations()) {
                    // Only annotations whose type is itself marked with ValidatedBy count as
                    // constraints; all other annotations on the target are skipped.
                    ValidatedBy constraint = annotation.annotationType().
                            getAnnotation(ValidatedBy.class);
                    if (constraint != null) {
                        // One validator instance is created per constraint and shared through the cache.
                        ConcurrentHashMap<ValidatedBy, TargetValidator> cache = ValidatorFactory.instances;
                        TargetValidator validator = cache.get(constraint);
                        if (validator == null) {
                            Class validatorClass = constraint.value();
                            if (validatorClass == null) {
                                // A null validator class cannot be instantiated, so the run stops
                                // here with an unchecked exception.
                                throw new IllegalArgumentException("Can't create validator, value is null in annotation "
                                        .concat(constraint.getClass().getName()));
                            }
                            try {
                                // putIfAbsent followed by get means that if another thread stored
                                // a validator for the same key first, that instance is kept and
                                // used, and the one just built is dropped.
                                cache.putIfAbsent(constraint, (TargetValidator) validatorClass.newInstance());
                                validator = cache.get(constraint);
                            } catch (Exception e) {
                                // Any reflective failure is wrapped with the validator class name,
                                // and so is a created object that is not a TargetValidator, since
                                // the cast is inside the try; one bad constraint ends the whole
                                // validate call.
                                throw new RuntimeException("Exception received when creating AnnotationValidator class "
                                        .concat(validatorClass.getName()), e);
                            }
                        }
                        // The collector, not the runner, decides how the validator is applied to
                        // its target type.
                        targetExceptions.addAll(collector.validate(validator, target));
                    }
                }
                collectorExceptions.addAll(targetExceptions);
            }
            exceptions.addAll(collectorExceptions);
        }
        return exceptions;
    }

    public static final class FieldTargetCollector extends TargetCollector<FieldTarget> {

        public FieldTargetCollector(int i) {}

        @Override
        public final Iterable<FieldTarget> collect(AnnotatedClass bean) {
            // Fields are returned in whatever order AnnotatedClass.valuesOf gives them, without
            // the sorting that properties get.
            return AnnotatedClass.valuesOf(bean.fields);
        }

        @Override
        public final List<Exception> validate(TargetValidator validator, FieldTarget target) {
            return TargetValidator.NO_ERRORS;
        }
    }

    public static final class PropertyTargetCollector extends TargetCollector<PropertyTarget> {
        public PropertyTargetCollector(int i) {}

        @Override
        public final Iterable<PropertyTarget> collect(AnnotatedClass bean) {
            List<PropertyTarget> collector = AnnotatedClass.valuesOf(bean.properties);
            // The list from valuesOf is sorted in place by MEMBER_ORDER before it is returned.
            Collections.sort(collector, AnnotatedClass.MEMBER_ORDER);
            return collector;
        }

        @Override
        public final List<Exception> validate(TargetValidator validator, PropertyTarget target) {
            return TargetValidator.NO_ERRORS;
        }
    }

    public static final class ClassTargetCollector extends TargetCollector<AnnotatedClass> {
        public ClassTargetCollector(int i) {}

        @Override
        public final Iterable<AnnotatedClass> collect(AnnotatedClass bean) {
            // The bean itself is the only class-level target, so class constraints are checked
            // exactly once per run.
            return Collections.singletonList(bean);
        }

        @Override
        public final List<Exception> validate(TargetValidator validator, AnnotatedClass target) {
            return TargetValidator.NO_ERRORS;
        }
    }

    public abstract static class TargetCollector<T extends Annotatable> {
        public static final ValidatorFactory validatorCache = new ValidatorFactory();

        public abstract Iterable<T> collect(AnnotatedClass bean);

        public abstract List<Exception> validate(TargetValidator validator,
                                                 T target);
    }

}
