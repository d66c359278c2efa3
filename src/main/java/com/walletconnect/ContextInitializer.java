/*
 * Deferred factory that builds a new LazyClassDescriptor from an existing one. It reads every
 * component out of the existing descriptor's resolver context and assembles a new
 * ResolverComponents from them. It then builds a new ResolverContext with the same type parameters
 * and qualifier defaults. That context is paired with the original's containing declaration, its
 * Java class and the stored scope descriptor. Each invoke call builds new wrapper objects, while
 * the component values themselves are the same references.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class ContextInitializer extends LambdaBase implements Function0 {

    /**
     * Source descriptor whose context, container and Java class the new descriptor takes over.
     */
    public final LazyClassDescriptor context;
    /**
     * Passed unchanged as the last constructor argument of each new descriptor.
     */
    public final ClassDescriptor scope;

    public ContextInitializer(LazyClassDescriptor descriptor, ClassDescriptor classDescriptor) {
        super(0);
        this.context = descriptor;
        this.scope = classDescriptor;
    }

    @Override
    public final Object invoke() {
        LazyClassDescriptor context = this.context;
        ResolverContext resolverContext = context.resolverContext;
        // The cast assumes the context's components field holds a ResolverComponents; any other
        // type throws ClassCastException here.
        ResolverComponents components = (ResolverComponents) resolverContext.components;
        StorageSource storage = components.storage;
        JavaClassLookup classLookup = components.classLookup;
        BinaryClassLookup binaryClassLookup = components.binaryClassLookup;
        DescriptorDeserializer deserializer = components.deserializer;
        SignatureHandler signatureHandler = components.signatureHandler;
        ErrorSink errorSink = components.errorSink;
        ResolverCache resolverCache = components.resolverCache;
        InitializerEvaluator initializerEvaluator = components.initializerEvaluator;
        SamResolver samResolver = components.samResolver;
        SourceFactory sourceFactory = components.sourceFactory;
        ModuleResolver moduleResolver = components.moduleResolver;
        PackagePartSource packagePartSource = components.packagePartSource;
        LoopChecker loopChecker = components.loopChecker;
        LookupRecorder lookupRecorder = components.lookupRecorder;
        ModuleInfo moduleInfo = components.moduleInfo;
        ReflectTypes reflectTypes = components.reflectTypes;
        AnnotationQualifiers annotationQualifiers = components.annotationQualifiers;
        SignatureEnhancer signatureEnhancer = components.signatureEnhancer;
        ClassesTracker classesTracker = components.classesTracker;
        ResolverSettings settings = components.settings;
        TypeCheckerProvider typeCheckerProvider = components.typeCheckerProvider;
        EnhancementState enhancementState = components.enhancementState;
        // a fresh copy of the components, so the new descriptor does not share the instance
        ResolverComponents copiedComponents = new ResolverComponents(storage, classLookup, binaryClassLookup, deserializer,
                signatureHandler, errorSink, resolverCache, initializerEvaluator, samResolver, sourceFactory, moduleResolver,
                packagePartSource, loopChecker, lookupRecorder, moduleInfo, reflectTypes, annotationQualifiers,
                signatureEnhancer, classesTracker, settings, typeCheckerProvider, enhancementState);
        // Type parameters and qualifier defaults are taken over as they are, cast to their
        // concrete types.
        TypeParameterSource typeParameters = (TypeParameterSource) resolverContext.typeParameters;
        QualifierDefaults qualifierDefaults = (QualifierDefaults) resolverContext.qualifierDefaults;
        ResolverContext copiedContext = new ResolverContext(copiedComponents, typeParameters, qualifierDefaults);
        // The check that follows fails fast if the source descriptor reports no containing
        // declaration, before any descriptor is built.
        DeclarationDescriptor containerDescriptor = context.getContainingDeclaration();
        Intrinsics.checkNotNullExpressionValue(containerDescriptor, "containingDeclaration");
        JavaClassModel javaClass = context.javaClass;
        ClassDescriptor scope = this.scope;
        return new LazyClassDescriptor(copiedContext, containerDescriptor, javaClass, scope);
    }
}
