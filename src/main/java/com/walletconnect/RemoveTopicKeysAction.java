/*
 * Deferred action that drops a topic. It unregisters the topic from the engine's registry, then
 * deletes the keys stored under the topic's value, and returns the unit value.
 */
package com.walletconnect;

import com.walletconnect.foundation.common.model.Topic;

public final class RemoveTopicKeysAction extends LambdaBase implements NoArgFunction {
    public final SessionTopicEngine owner;
    public final Topic topic;

    @Override
    public final Object invoke() {
        SessionTopicEngine engine = this.owner;
        TopicRegistry registry = engine.topicRegistry;
        Topic topic = this.topic;
        registry.unregister(topic);
        engine.keyStore.removeKeys(topic.value);
        return UnitValue.INSTANCE;
    }

    public RemoveTopicKeysAction(SessionTopicEngine owner, Topic topic) {
        super(0);
        this.owner = owner;
        this.topic = topic;
    }
}
