package com.obrodex.tuzhuanzhuan

/** Plain form (issue 4): the ID-photo repository type that OcrService.recognize takes; its members come with the ID-photo job. */
interface IdPhotoRepository
