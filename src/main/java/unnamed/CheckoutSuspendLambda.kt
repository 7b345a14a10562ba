/*
 * Runs one of twenty-five single-suspension coroutine bodies in a single class, chosen by the
 * state byte. The bodies cover starting a checkout session, emitting interactions, collecting
 * flows, scroll, drag and press handling, queueing bring-into-view requests, draining a channel,
 * editing a preference map, and publishing a value under a lock. A caller enters through call,
 * which uses create to build a fresh instance with the same state and the caller's continuation,
 * then runs invokeSuspend with Unit. The first entry does the setup and makes the one suspending
 * call, and a later resume only checks the result and finishes. The three argument fields carry
 * the captured values into the body and also hold locals across the suspension.
 */
package unnamed

import com.fenlelio.app.AppViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several call sites; [state] selects which body runs.
 * [arg_p0], [arg_p1] and [arg_p2] hold the captured values, and [arg_p0] / [arg_p1]
 * also keep locals across the single suspension point tracked by [started].
 */
class CheckoutSuspendLambda(
  @JvmField var arg_p0: Any?,
  @JvmField var arg_p1: Any?,
  @JvmField val arg_p2: Any?,
  completion: CoroutineContinuation?,
  @JvmField val state: Byte
) : CoroutineLambda(2, completion), BiCallable {
  /**
   * False on a fresh instance. Each body sets it to true just before its only suspending call, so
   * that when the callee resumes this continuation, invokeSuspend takes the resume path instead of
   * repeating the setup.
   */
  @JvmField var started: Boolean = false

  /**
   * Builds a state 12 instance with the runner in arg_p0, the block in arg_p1 and the spec in
   * arg_p2; marker is not stored.
   */
  constructor(
    runner: TaskRunner,
    marker: ConstructorMarker?,
    block: BiCallable,
    spec: LimitedSpec,
    completion: CoroutineContinuation?
  ) : this(runner, block, spec, completion, 12)

  /**
   * Builds a state 13 instance with arg_p0 empty, the runner in arg_p1 and the block in arg_p2;
   * create later puts the scope value into arg_p0.
   */
  constructor(
    runner: TaskRunner,
    block: BiCallable,
    marker: ConstructorMarker?,
    completion: CoroutineContinuation?
  ) : this(null, runner, block, completion, 13)

  /**
   * Puts the one captured value in arg_p2 and leaves arg_p0 and arg_p1 null for create or the body
   * to fill.
   */
  constructor(value: Any?, completion: CoroutineContinuation?, state: Byte) : this(null, null, value, completion, state)

  /**
   * Puts first in arg_p1 and second in arg_p2, leaving arg_p0 null; states such as 14 rely on
   * create to place the receiver there.
   */
  constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, state: Byte) : this(null, first, second, completion, state)

  /**
   * p2 must be the caller's continuation and p1 is the value handed to create. The receiver
   * instance is never run itself: it acts as a template whose fields are copied into the new
   * instance, which then starts with Unit as its initial result.
   */
  override fun call(p1: Any?, p2: Any?): Any? {
    val unit = UnitValue.INSTANCE
    return (create(p2 as CoroutineContinuation, p1) as CheckoutSuspendLambda).invokeSuspend(unit)
  }

  /**
   * Copies the captured fields into a new instance with the given completion and the same state.
   * States 2 to 5, 11, 13, 14 and 19 to 22 overwrite arg_p0 with value, state 18 writes value to
   * arg_p1, and the rest ignore value. States 8 and 17 drop the fields their bodies use only to
   * save locals. Any state above 23 becomes 24.
   */
  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
    val captured = arg_p2
    when (state.toInt()) {
      0 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 0)
      1 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 1)
      2 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 2)
        lambda.arg_p0 = value
        return lambda
      }
      3 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 3)
        lambda.arg_p0 = value
        return lambda
      }
      4 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 4)
        lambda.arg_p0 = value
        return lambda
      }
      5 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 5)
        lambda.arg_p0 = value
        return lambda
      }
      6 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 6)
      7 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 7)
      8 -> return CheckoutSuspendLambda(arg_p1, captured, completion, 8)
      9 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 9)
      10 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 10)
      11 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 11)
        lambda.arg_p0 = value
        return lambda
      }
      // This cast path needs arg_p0 to be a TaskRunner, arg_p1 a BiCallable and arg_p2 a
      // LimitedSpec; any other type throws ClassCastException here, before the body runs.
      12 -> return CheckoutSuspendLambda(arg_p0 as TaskRunner, null, arg_p1 as BiCallable, captured as LimitedSpec, completion)
      13 -> {
        val lambda = CheckoutSuspendLambda(arg_p1 as TaskRunner, captured as BiCallable, null, completion)
        lambda.arg_p0 = value
        return lambda
      }
      14 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 14)
        lambda.arg_p0 = value
        return lambda
      }
      15 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 15)
      16 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 16)
      // Only the channel in arg_p2 survives; the body fills arg_p0 and arg_p1 itself before each
      // suspension.
      17 -> return CheckoutSuspendLambda(captured, completion, 17)
      18 -> {
        val lambda = CheckoutSuspendLambda(captured, completion, 18)
        // The value goes into arg_p1 because body 18 reads the incoming preference map from there
        // and keeps its own copy in arg_p0.
        lambda.arg_p1 = value
        return lambda
      }
      19 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 19)
        lambda.arg_p0 = value
        return lambda
      }
      20 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 20)
        lambda.arg_p0 = value
        return lambda
      }
      21 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 21)
        lambda.arg_p0 = value
        return lambda
      }
      22 -> {
        val lambda = CheckoutSuspendLambda(arg_p1, captured, completion, 22)
        lambda.arg_p0 = value
        return lambda
      }
      23 -> return CheckoutSuspendLambda(arg_p0, arg_p1, captured, completion, 23)
      else -> return CheckoutSuspendLambda(captured, completion, 24)
    }
  }

  /**
   * Every branch follows one pattern. On the first entry it rethrows a failed initial result,
   * reads its arguments, marks started and makes one suspending call, returning
   * COROUTINE_SUSPENDED if the callee suspends. On resume it rethrows a failed result and runs the
   * finishing step. Most branches return Unit; states 12, 13 and 18 return a value.
   */
  override fun invokeSuspend(result: Any?): Any? {
    when (state.toInt()) {
      // Emits a pending interaction and only afterwards disposes the optional handle in arg_p2. If
      // emit throws, or the resume carries a failure, the dispose is skipped.
      0 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume a failed result is rethrown here, so the finishing step runs only after a
          // successful emit.
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val sink = arg_p0 as InteractionSink
          val interaction = arg_p1 as PendingInteraction
          this.started = true
          if (sink.emit(interaction, this) === suspended) {
            return suspended
          }
        }
        // A null handle is allowed and just skips the dispose; this runs both when emit finished
        // at once and after a resume.
        val onDone = arg_p2 as DisposeHandle?
        if (onDone != null) {
          onDone.dispose()
        }
        return UnitValue.INSTANCE
      }
      1 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Runs the block with arg_p1 as its argument. The scope in arg_p2 is cancelled with a
          // StopSignal only once the block has returned normally.
          val block = arg_p0 as BiCallable
          val value = arg_p1
          this.started = true
          if (block.call(value, this) === suspended) {
            return suspended
          }
        }
        ScopeUtil.cancel(arg_p2 as ScopeHandle, StopSignal())
        return UnitValue.INSTANCE
      }
      2 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val scope = arg_p0 as ScopeHandle
          // A fresh holder is made on every run and shared with the collector, so each collection
          // starts without a remembered value. The body completes only when the flow built from
          // the StateReader finishes collecting.
          val latest = ValueRef()
          val flow = FlowBuilders.fromReader(arg_p1 as StateReader)
          val block = arg_p2 as BiCallable
          val collector = CollectorLambda(latest, scope, block, 0)
          this.started = true
          if (flow.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      3 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val event = arg_p0 as HandlerEvent
          val handler = arg_p1 as TriCallable
          // The owner's scope is read when the body runs, not when create runs, so the handler
          // gets the scope current at that moment.
          val handlerScope = (arg_p2 as HandlerOwner).scope
          this.started = true
          if (handler.call(handlerScope, event, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      4 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // arg_p0 must be a ValuePair whose first part is a HandlerEvent; the second part is
          // passed to the handler unchanged and may be null.
          val pair = arg_p0 as ValuePair
          val event = pair.first as HandlerEvent
          val extra = pair.second
          val handler = arg_p1 as QuadCallable
          val handlerScope = (arg_p2 as HandlerOwner).scope
          this.started = true
          if (handler.call(handlerScope, event, extra, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      5 -> {
        // The source is cast on every entry, including resume, so arg_p1 must keep holding a
        // SourceState for the whole run.
        val source = arg_p1 as SourceState
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val emitter = arg_p0 as EmitterScope
          // The flow reads from the source through SourceReaderLambda, and its values go to the
          // collector together with the emitter scope and the target in arg_p2.
          val flow = FlowBuilders.fromReader(SourceReaderLambda(source, 1))
          val target = arg_p2 as MutableValue
          val collector = CollectorLambda(emitter, source, target, 1)
          this.started = true
          if (flow.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      6 -> {
        // The request and view model are read on every entry, so both fields stay in place across
        // the suspension on the session call.
        val request = arg_p0 as CheckoutRequest
        val productId = request.productId
        val viewModel = arg_p1 as AppViewModel
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        } else {
          ResultUtil.throwOnFailure(result)
        }
        // The try covers both the first call and the resume, so an ApiException thrown by
        // createSession or rethrown from a failed resume result reaches the catch. Any other
        // exception propagates and leaves the pending checkout as it was.
        try {
          val response: Any?
          if (started) {
            ResultUtil.throwOnFailure(result)
            response = result
          } else {
            val gateway = CheckoutGateway.INSTANCE
            this.started = true
            response = gateway.createSession(productId, this)
            if (response === suspended) {
              return suspended
            }
          }
          // On every path below, including the catch, the pending checkout is cleared before the
          // next UI state is published.
          val session = response as CheckoutSession
          val provider = session.provider
          val providerName = provider.name
          // The provider name is matched as an exact, case-sensitive string; any name other than
          // the two literals falls through to the error branch.
          if (ObjectChecks.areEqual(providerName, "razorpay")) {
            viewModel.setPendingCheckout(null)
            val onRazorpay = arg_p2 as BiCallable
            val orderId = session.order.id
            // An empty order id from the gateway falls back to the one already on the request
            val resolvedOrderId = if (StringChecks.isBlank(orderId)) request.orderId else orderId
            val name = request.name
            val amount = request.amount
            val timestamp = request.timestamp
            val currency = request.currency
            // The new request copies amount, timestamp, productId, name and currency from the
            // original and changes only the order id. For example, if the gateway's order id is
            // blank and the request's orderId is "A", the callback receives "A". The positional
            // order of the arguments must match the CheckoutRequest constructor.
            onRazorpay.call(provider, CheckoutRequest(amount, timestamp, productId, name, resolvedOrderId, currency))
          } else if (ObjectChecks.areEqual(providerName, "test")) {
            viewModel.setPendingCheckout(null)
            // The test provider gets the original request unchanged, paired with the provider,
            // through testCheckout instead of a callback.
            val pending = ValuePair(provider, request)
            viewModel.testCheckout.setValue(pending)
          } else {
            viewModel.setPendingCheckout(null)
            viewModel.errorVisible.setValue(true)
            // Unknown providers always show this fixed message rather than anything from the
            // session.
            viewModel.errorMessage.setValue("This payment option is not available.")
          }
        } catch (e: ApiException) {
          val message = e.message
          // A null exception message falls back to the generic text, so the error banner never
          // shows null.
          val text = message ?: "Could not start checkout. Please try again."
          viewModel.setPendingCheckout(null)
          viewModel.errorVisible.setValue(true)
          viewModel.errorMessage.setValue(text)
        }
        return UnitValue.INSTANCE
      }
      7 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          // Saves the draft text under the entry's key and finishes when the repository call does;
          // nothing is published afterwards.
          val repository = (arg_p0 as AppViewModel).repository
          val key = (arg_p1 as Entry).key
          val text = (arg_p2 as Draft).text
          this.started = true
          if (repository.saveEntry(key, text, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      8 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        val loaded: Any?
        val viewModel: AppViewModel
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume the view model comes from arg_p0, where the first entry stored it before
          // suspending.
          viewModel = arg_p0 as AppViewModel
          ResultUtil.throwOnFailure(result)
          loaded = result
        } else {
          ResultUtil.throwOnFailure(result)
          viewModel = arg_p1 as AppViewModel
          val repository = viewModel.repository
          val key = arg_p2 as String
          // Stores the view model for the resume path before the suspending load.
          arg_p0 = viewModel
          this.started = true
          loaded = repository.loadItems(key, this)
          if (loaded === suspended) {
            return suspended
          }
        }
        // The loaded value must be a List, and it replaces the items value as a whole.
        val list = loaded as List<*>
        viewModel.items.setValue(list)
        return UnitValue.INSTANCE
      }
      9 -> {
        // The busy flag in arg_p2 is reset on every way out except a suspension; after a
        // suspension it is reset when the body resumes and finishes.
        val busy = arg_p2 as MutableValue
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
        } else {
          ResultUtil.throwOnFailure(result)
        }
        // The inner catch turns any Exception from the action, thrown at once or rethrown from a
        // failed resume, into a message in arg_p1, falling back to a generic text when the message
        // is null. The outer catch sees only throwables that are not Exceptions; it clears busy
        // and rethrows them.
        try {
          try {
            if (started) {
              ResultUtil.throwOnFailure(result)
            } else {
              val action = arg_p0 as UnaryCallable
              this.started = true
              if (action.invoke(this) === suspended) {
                return suspended
              }
            }
          } catch (e: Exception) {
            val errorMessage = arg_p1 as MutableValue
            val message = e.message
            errorMessage.setValue(message ?: "Something went wrong.")
          }
        } catch (e: Throwable) {
          busy.setValue(false)
          throw e
        }
        busy.setValue(false)
        return UnitValue.INSTANCE
      }
      10 -> {
        val unit = UnitValue.INSTANCE
        val node = arg_p0 as ResponderNode
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val container = node.container
          val coordinates = arg_p1 as Coordinates
          val boundsProvider = arg_p2 as BoundsProvider
          // The lambda recomputes the node's bounds on every call, so the later checks and the
          // queued request always see current bounds.
          val localBounds = LocalBoundsLambda(node, coordinates, boundsProvider)
          this.started = true
          val bounds = localBounds.call() as Bounds?
          var outcome: Any?
          if (bounds != null && !ScrollableContainer.isMaxVisible(container, bounds, 0L, 0L, 3)) {
            // The waiter wraps this continuation and stays unresolved while the request waits in
            // the container's queue. Something outside this method must resume it, or cancellation
            // must end it.
            val waiter = CancellableWaiter(1, ContinuationUtil.intercepted(this))
            waiter.initCancellability()
            val request = BringRequest(localBounds, waiter)
            val queue = container.requests
            val entries = queue.entries
            // The bounds are read again; if they have become null since the first check, the
            // waiter is resumed at once and nothing is queued.
            val requestBounds = localBounds.call() as Bounds?
            if (requestBounds == null) {
              waiter.resumeWith(unit)
            } else {
              // ActionLambda over the queue and this request is registered as the waiter's
              // cancellation handler.
              waiter.invokeOnCancellation(ActionLambda(queue, request, 9))
              // The walk runs from the last index down to 0. With an empty queue, first is 0 and
              // index is -1, so the loop is skipped and the request is added at position 0.
              val indices = CoreUtil.until(0, entries.size)
              val first = indices.first
              var index = indices.last
              // Walk the queue from the newest request; stop at the first one that contains the new bounds
              run insert@{
                if (first <= index) {
                  while (true) {
                    val current = (entries.content[index] as BringRequest).currentBounds.call() as Bounds?
                    if (current != null) {
                      // When the intersection equals the new bounds, the new area lies inside the
                      // current request's area, so the new request goes right after it. For
                      // example, new (10,10,20,20) inside current (0,0,100,100) gives an
                      // intersection equal to the new bounds.
                      val intersection = requestBounds.intersect(current)
                      if (intersection == requestBounds) {
                        entries.add(index + 1, request)
                        return@insert
                      }
                      if (intersection != current) {
                        val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                        var last = entries.size - 1
                        if (index <= last) {
                          while (true) {
                            (entries.content[last] as BringRequest).continuation.cancel(cause)
                            if (last == index) {
                              break
                            }
                            last--
                          }
                        }
                      }
                    }
                    // Stops after index 0 has been checked, so every queued request is looked at
                    // once at most.
                    if (index == first) {
                      break
                    }
                    index--
                  }
                }
                // Reached only when no queued request contains the new bounds; the request then
                // goes to the front of the queue.
                entries.add(0, request)
              }
              // An animation is launched only when none is running.
              if (!container.isAnimating) {
                container.launchAnimation(0L)
              }
            }
            // getResult yields the suspended marker while the waiter is pending, and any other
            // outcome is turned into Unit.
            outcome = waiter.getResult()
            if (outcome !== suspended) {
              outcome = unit
            }
          } else {
            outcome = unit
          }
          if (outcome === suspended) {
            return suspended
          }
        }
        return unit
      }
      11 -> {
        val unit = UnitValue.INSTANCE
        val scope = arg_p0 as ScopeHandle?
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val collector = arg_p1 as EmitTarget
          val source = arg_p2 as ChannelFlowSource
          val sourceContext = source.context
          val capacity = source.capacity
          // A source capacity of -3 is passed to the channel as -2; every other capacity is passed
          // through unchanged.
          val channelCapacity = if (capacity == -3) -2 else capacity
          val overflow = source.onBufferOverflow
          val startMode = StartMode.ATOMIC
          val producerBlock = BlockLambda(source, null, 8)
          val channel = ChannelFactory.create(channelCapacity, 4, overflow)
          // The scope in arg_p0 must not be null here, or the !! throws. The producer's context
          // merges the collecting scope's context with the source's own context.
          val combined = ContextUtil.combine(scope!!.coroutineContext(), sourceContext, true)
          val dispatcher = DefaultDispatchers.DEFAULT
          // Without an interceptor of its own the producer runs on the default dispatcher
          val context = if (combined !== dispatcher && combined.get(ContextKeys.INTERCEPTOR) == null) combined.plus(dispatcher) else combined
          val producer = ProducerJob(context, channel)
          // The producer is started with the ATOMIC mode before any collection begins, and it
          // fills the channel by running producerBlock.
          producer.start(startMode, producer, producerBlock)
          // Clears the scope reference so it is not held while the body waits on emitAll.
          arg_p0 = null
          this.started = true
          // Forwards every element the producer sends to the collector and finishes when the
          // producer's channel is done.
          val emitted = FlowUtil.emitAll(collector, producer, true, this)
          if ((if (emitted !== suspended) unit else emitted) === suspended) {
            return suspended
          }
        }
        return unit
      }
      12 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        var outcome: Any?
        if (started) {
          if (started) {
            ResultUtil.throwOnFailure(result)
            outcome = result
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultUtil.throwOnFailure(result)
          val block = arg_p1 as BiCallable
          val spec = arg_p2 as LimitedSpec
          // The block and spec run inside a scoped task, and the value runScoped produces,
          // immediately or through a resume, becomes this lambda's result.
          val task = ScopedTaskLambda(block, spec, null, 3)
          this.started = true
          outcome = CoreUtil.runScoped(task, this)
          if (outcome === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      13 -> {
        val runner = arg_p1 as TaskRunner
        val scope = arg_p0 as ScopeHandle?
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        var outcome: Any? = null
        if (started) {
          if (started) {
            ResultUtil.throwOnFailure(result)
            outcome = result
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtil.throwOnFailure(result)
          val done = ResultFactory.create()
          val block = arg_p2 as BiCallable
          // A LimitedSpec from the runner's settings is replaced by a ResolvedLimitSpec with the
          // same limit; any other spec is queued as it is.
          var spec = runner.settings.currentSpec()
          if (spec is LimitedSpec) {
            val limit = spec.limit
            spec = ResolvedLimitSpec(limit)
          }
          val context = scope!!.coroutineContext()
          // The task carries the block, the deferred result that the worker completes, the spec
          // and the caller's context.
          val task = QueuedTask(block, done, spec, context, null)
          val queue = runner.queue
          // trySend does not suspend. A closed channel throws its cause, or a
          // ChannelClosedException when there is none; a failed send on a channel that is still
          // open ends in the illegal-state error.
          val sent = (queue.channel as MessageChannel).trySend(task)
          if (sent is ClosedResult) {
            val cause = sent.cause
            throw cause ?: ChannelClosedException("Channel was closed normally")
          }
          if (sent !is FailedResult) {
            // The first queued task starts the worker that drains the queue
            if (((queue.counter as CounterHolder).value as AtomicInteger).getAndIncrement() == 0) {
              Launcher.launch(queue.scope as LaunchScope, null, WorkerLambda(queue, null, 4), 3)
            }
            arg_p0 = null
            this.started = true
            // The value the worker puts into done becomes this lambda's result, either at once or
            // through the resume.
            outcome = done.await(this)
            if (outcome === suspended) {
              outcome = suspended
            }
          } else {
            Errors.illegalState("Check failed.")
          }
        }
        return outcome
      }
      14 -> {
        // The scrolling flag is read on every entry, and the holder in arg_p1 must stay the same
        // across the suspension.
        val scrolling = (arg_p1 as ScrollStateHolder).scrolling
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // A failure delivered on resume clears the scrolling flag before it is rethrown, so the
          // flag never stays true after a failed block.
          try {
            ResultUtil.throwOnFailure(result)
          } catch (e: Throwable) {
            scrolling.setValue(false)
            throw e
          }
        } else {
          ResultUtil.throwOnFailure(result)
          val receiver = arg_p0 as ScrollReceiver
          // Set before the block runs and cleared on normal completion and on every failure path,
          // so the flag is true exactly while the block is running.
          scrolling.setValue(true)
          try {
            val block = arg_p2 as BiCallable
            this.started = true
            if (block.call(receiver, this) === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            scrolling.setValue(false)
            throw e
          }
        }
        scrolling.setValue(false)
        return UnitValue.INSTANCE
      }
      15 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val holder = arg_p0 as ScrollStateHolder
          val mutex = holder.mutex
          val scrollScope = holder.scrollScope
          val priority = arg_p1 as MutationPriority
          val block = arg_p2 as BiCallable
          // Builds a state 14 body with the holder in arg_p1, the block in arg_p2 and no
          // completion. Whatever receiver its create later gets becomes arg_p0, the ScrollReceiver
          // that state 14 reads.
          val body = CheckoutSuspendLambda(holder, block, null, 14)
          this.started = true
          // The body runs through MutateWithLambda with the given priority, the holder's mutex and
          // its scroll scope.
          if (ScopeUtil.runInScope(MutateWithLambda(priority, mutex, body, scrollScope, null), this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      16 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val sink = arg_p0 as InteractionSink
          // Same order as state 0, with a final interaction: the optional handle is disposed only
          // after the emit completes normally.
          val interaction = arg_p1 as FinalInteraction
          this.started = true
          if (sink.emit(interaction, this) === suspended) {
            return suspended
          }
        }
        val onDone = arg_p2 as DisposeHandle?
        if (onDone != null) {
          onDone.dispose()
        }
        return UnitValue.INSTANCE
      }
      17 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        val channel: MessageChannel
        var cursor: ChannelCursor? = null
        var hasNext: Any? = null
        var failure: Throwable? = null
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume the channel and cursor come back from arg_p0 and arg_p1. A failure from
          // hasNext is stored in failure instead of being thrown, so the channel is still
          // cancelled below.
          cursor = arg_p1 as ChannelCursor
          channel = arg_p0 as MessageChannel
          try {
            ResultUtil.throwOnFailure(result)
            hasNext = result
          } catch (e: Throwable) {
            failure = e
          }
        } else {
          ResultUtil.throwOnFailure(result)
          channel = arg_p2 as MessageChannel
          try {
            cursor = ChannelCursor(channel)
            // Saves the channel and cursor before the first suspending hasNext so the resume path
            // can rebuild its locals.
            arg_p0 = channel
            arg_p1 = cursor
            this.started = true
            hasNext = cursor.hasNext(this)
            if (hasNext === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            failure = e
          }
        }
        if (failure == null) {
          // Each received signal pushes pending snapshot changes out
          while (true) {
            try {
              // hasNext false means the channel is closed and empty, which ends the loop normally.
              if (!(hasNext as Boolean)) {
                break
              }
              // next takes the received element off the channel; only its arrival matters, not its
              // value.
              cursor!!.next()
              // The pending flag is cleared before the check, so a change recorded after the check
              // raises it again for the next signal.
              SnapshotSignals.pending.set(false)
              // The modified set is read under the registry lock, and the global snapshot is
              // advanced only when that set is not empty.
              val hasChanges = synchronized(SnapshotRegistry.lock) {
                val modified = SnapshotRegistry.globalSnapshot.modified
                modified != null && modified.isNotEmpty()
              }
              if (hasChanges) {
                SnapshotRegistry.advanceGlobalSnapshot()
              }
              // Saved again before every suspension because each resume reads them back from these
              // fields.
              arg_p0 = channel
              arg_p1 = cursor
              this.started = true
              hasNext = cursor.hasNext(this)
              if (hasNext === suspended) {
                return suspended
              }
            } catch (e: Throwable) {
              failure = e
              break
            }
          }
          if (failure == null) {
            // A normal end still cancels the channel, with no cause.
            channel.cancel(null)
            return UnitValue.INSTANCE
          }
        }
        // Any failure cancels the channel before it is rethrown. A CancellationException is used
        // as the cause directly, and any other failure is wrapped in a new CancellationException
        // whose cause is the original.
        val cause = failure!!
        var cancellation: CancellationException? = null
        if (cause is CancellationException) {
          cancellation = cause
        }
        if (cancellation == null) {
          cancellation = CancellationException("Channel was consumed, consumer had failed")
          cancellation.initCause(cause)
        }
        channel.cancel(cancellation)
        throw cause
      }
      18 -> {
        // The incoming preference map comes from arg_p1, where create puts the invocation value.
        val preferences = arg_p1 as PreferenceMap?
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        var outcome: Any? = null
        if (started) {
          if (started) {
            // On resume the result is the copy saved in arg_p0, so the block's edits to it are
            // what the caller receives.
            outcome = arg_p0 as PreferenceMap
            ResultUtil.throwOnFailure(result)
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtil.throwOnFailure(result)
          // The map is copied into a new LinkedHashMap, so the block edits the copy and the
          // original map keeps its entries. A null incoming map throws here.
          val map = preferences!!.asMap()
          val copy = LinkedHashMap(map)
          val mutable = PreferenceMap(copy, false)
          val block = arg_p2 as BiCallable
          // Drops the original map and keeps only the copy for the resume path.
          arg_p1 = null
          arg_p0 = mutable
          this.started = true
          // Without a suspension the result is the edited copy, not Unit.
          outcome = if (block.call(mutable, this) === suspended) suspended else mutable
        }
        return outcome
      }
      19 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        var outcome: Any? = null
        if (started) {
          if (started) {
            ResultUtil.throwOnFailure(result)
            outcome = UnitValue.INSTANCE
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          ResultUtil.throwOnFailure(result)
          val scope = arg_p0 as ScopeHandle
          val task = arg_p1 as LoopingTask
          val target = arg_p2 as TaskTarget
          this.started = true
          // The return value of run is not checked, so the first entry always returns the
          // suspended marker. This lambda completes only when it is resumed, and it then returns
          // Unit.
          task.run(scope, target, this)
          outcome = suspended
        }
        return outcome
      }
      20 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val receiver = arg_p0 as NestedReceiver
          val source = arg_p1 as DragSource
          val logic = arg_p2 as ScrollLogic
          // The drag block pairs the nested receiver with the scroll logic, and the body finishes
          // when the source's drag call returns.
          val dragBlock = DragLambda(receiver, logic, 3)
          this.started = true
          if (source.drag(dragBlock, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      21 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val receiver = arg_p0 as ScrollReceiver
          val logic = arg_p1 as ScrollLogic
          // The logic's receiver is replaced before the block runs and is not restored afterwards.
          logic.scrollReceiver = receiver
          val block = arg_p2 as BiCallable
          val nested = logic.nestedScope
          this.started = true
          // The block receives the logic's nested scope, not the receiver passed in.
          if (block.call(nested, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      22 -> {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val scope = arg_p0 as ScopeHandle
          val owner = arg_p1 as StateOwner
          // Builds a flow over the owner's state and collects it into the target together with the
          // scope. The body ends only when that flow completes.
          val flow = FlowBuilders.fromReader(OwnerReaderLambda(owner, 2))
          val target = arg_p2 as ValueTarget
          val collector = ValueCollectorLambda(target, scope, 7)
          this.started = true
          if (flow.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      23 -> {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val gesture = arg_p0 as PressGestureLambda
          val pressContext = arg_p1 as PressContext
          val offset = (arg_p2 as PointerChange).position
          this.started = true
          val scope = gesture.scope
          val pressState = gesture.pressState
          val interactions = gesture.interactions
          // A new gesture step is built with this lambda as its completion, copying scope,
          // pressState and interactions from the captured gesture and adding this press's context
          // and pointer position. It is then run directly with Unit, so its completion resumes
          // this lambda.
          val next = PressGestureLambda(scope, pressState, interactions, this)
          next.pressContext = pressContext
          next.offset = offset
          if (next.invokeSuspend(unit) === suspended) {
            return suspended
          }
        }
        return unit
      }
      else -> {
        // The observed value comes from arg_p2 on the first entry and from arg_p1 on resume, where
        // it was saved before locking.
        var source = arg_p2 as ObservedValue
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val started = this.started
        val mutex: SuspendLock
        if (started) {
          if (!started) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          source = arg_p1 as ObservedValue
          mutex = arg_p0 as SuspendLock
          ResultUtil.throwOnFailure(result)
        } else {
          ResultUtil.throwOnFailure(result)
          val impl = source as ObservedValueImpl
          val observer = impl.observer
          // When an observer is present, the reads made by readBlock on this value are recorded
          // under the value-changed callback before the lock is taken.
          if (observer != null) {
            observer.observeReads(impl, SharedCallbacks.VALUE_CHANGED, impl.readBlock)
          }
          // The mutex and source are saved in arg_p0 and arg_p1 because lock may suspend until the
          // mutex is free.
          mutex = impl.mutex
          arg_p0 = mutex
          arg_p1 = source
          this.started = true
          if (mutex.lock(this) === suspended) {
            return suspended
          }
        }
        // While holding the lock, this stores the current state as lastValue and resumes any
        // waiter with the state read again. The waiter is then cleared, so each waiter is resumed
        // at most once.
        try {
          val current = source as ObservedValueImpl
          current.lastValue = current.state.getValue()
          val waiter = current.waiter
          if (waiter != null) {
            waiter.resumeWith(current.state.getValue())
          }
          current.waiter = null
        } finally {
          // The lock is released even when resuming the waiter throws.
          mutex.unlock(null)
        }
        return UnitValue.INSTANCE
      }
    }
  }
}
