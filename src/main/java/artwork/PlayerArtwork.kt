package artwork

/**
 * What the player shows as its artwork: a plain image (Default), a carousel, a countdown or a
 * moment. Each kind is a subclass in app.carousel3.
 */
abstract class PlayerArtwork
