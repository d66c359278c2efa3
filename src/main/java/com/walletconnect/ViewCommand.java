/*
 * Defines a command performed on a View with an argument object and returning a boolean. The
 * nested final classes are empty CommandArguments subtypes that carry no data, so only their type
 * tells them apart.
 */
package com.walletconnect;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view, CommandArguments commandArguments);

    final class DismissCommand extends CommandArguments {
    }

    final class MoveLeftCommand extends CommandArguments {
    }

    final class MoveRightCommand extends CommandArguments {
    }

    final class ScrollDownCommand extends CommandArguments {
    }

    final class ScrollUpCommand extends CommandArguments {
    }

    final class ScrollBackwardCommand extends CommandArguments {
    }

    final class ScrollForwardCommand extends CommandArguments {
    }

    abstract class CommandArguments {
    }
}
