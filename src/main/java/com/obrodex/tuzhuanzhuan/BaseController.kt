package com.obrodex.tuzhuanzhuan

abstract class BaseController : MainDispatcherBase, Delayer {

   /**
    * Both constructors end in the same no-argument super call.
    */
   constructor() : super()

   // Overload that only takes a marker argument; the argument is ignored
   constructor(marker: ConstructorMarker?) : super()
}
